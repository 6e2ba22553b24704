/*
 * Room entity with one session row per id360. Room builds it with the no-argument constructor; the
 * ignored constructor fills it from a login response.
 */
package com.global.imac.global360.data.database.dbmodels.modules;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.global.imac.global360.data.model.dataclasses.responses.login.LoginResponse;

import lombok.Data;
import lombok.NoArgsConstructor;

/** The user's last session: its id and the user's token. */
@Data
@NoArgsConstructor
@Entity(tableName = "user_session_id")
public class UserSessionId {
    @PrimaryKey
    @NonNull
    private String id360 = "";
    private String session;
    private String token;

    @Ignore
    public UserSessionId(LoginResponse loginResponse) {
        // The id360 and the token both come from the login's Claro360 part, so that part must be
        // present; the session id comes from the login itself.
        this.id360 = loginResponse.getClaro360Response().getIdClaro360();
        this.session = loginResponse.getIdSession();
        this.token = loginResponse.getClaro360Response().getToken();
    }
}

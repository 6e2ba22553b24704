/*
 * Room row of table telemedicina_medico keyed by id360, empty by default for the non-null key,
 * with doctorProfile defaulting to false.
 */
package com.global.imac.global360.data.model.dataclasses.responses.modules360;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** The user's doctor profile. */
@Data
@Entity(tableName = "telemedicina_medico")
public class TelemedicinaMedicoResponse {
    @PrimaryKey
    @NonNull
    private String id360 = "";
    private boolean doctorProfile;
}

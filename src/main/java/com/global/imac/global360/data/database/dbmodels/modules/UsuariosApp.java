package com.global.imac.global360.data.database.dbmodels.modules;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/**
 * The user stored on this device: the credentials that the next start logs in with, and the state
 * of this device in the server's device registry.
 */
@Data
@Entity(tableName = "usuarios_app")
public class UsuariosApp {
    @PrimaryKey
    @NonNull
    private String id360 = "";
    private String usuario;
    private String contrasenia;
    private String deviceId;
    private String active;
    private String projectId;

    public boolean isActive() {
        return "1".equals(active) || "true".equalsIgnoreCase(active);
    }
}

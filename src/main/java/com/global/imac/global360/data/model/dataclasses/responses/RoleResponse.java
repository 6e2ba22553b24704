package com.global.imac.global360.data.model.dataclasses.responses;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import lombok.Data;

/** A role of the user; its properties are stored apart, keyed by the role. */
@Data
@Entity(tableName = "roles")
public class RoleResponse {
    @PrimaryKey
    @NonNull
    private String idRole = "";
    private String nombre;
    @Ignore
    private Props props;

    @Data
    @Entity(tableName = "roles_props")
    public static class Props {
        @PrimaryKey
        @NonNull
        private String idRole = "";
        private String urlWebView;
    }
}

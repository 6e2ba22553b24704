/*
 * Room row of table perfil360 keyed by idUsuario, empty by default for the non-null key; name and
 * gender may be null.
 */
package com.global.imac.global360.data.model.dataclasses.responses.modules360;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** The user's personal profile. */
@Data
@Entity(tableName = "perfil360")
public class Perfil360 {
    @PrimaryKey
    @NonNull
    private String idUsuario = "";
    private String nombreCompleto;
    private String genero;
}

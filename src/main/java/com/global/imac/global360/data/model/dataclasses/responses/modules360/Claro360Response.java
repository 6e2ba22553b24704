/*
 * Room keeps the account as one row of table claro360, keyed by idClaro360, whose empty default
 * satisfies the non-null key; names, contact, token and code may stay null, and Lombok supplies
 * accessors.
 */
package com.global.imac.global360.data.model.dataclasses.responses.modules360;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** The user's account: id, user name, contact, token and invitation code. */
@Data
@Entity(tableName = "claro360")
public class Claro360Response {
    @PrimaryKey
    @NonNull
    private String idClaro360 = "";
    private String usuario;
    private String correo;
    private String telefono;
    private String nombre;
    private String apellido_paterno;
    private String apellido_materno;
    private String token;
    private String codigo;
}

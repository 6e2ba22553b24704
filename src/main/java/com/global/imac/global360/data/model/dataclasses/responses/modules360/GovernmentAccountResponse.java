/*
 * Room row of table cuentas_gobierno keyed by idCuenta rather than id360, so several rows may
 * share one user's id360; the key defaults to empty.
 */
package com.global.imac.global360.data.model.dataclasses.responses.modules360;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** A government account of the user. */
@Data
@Entity(tableName = "cuentas_gobierno")
public class GovernmentAccountResponse {
    @PrimaryKey
    @NonNull
    private String idCuenta = "";
    private String id360;
    private String nombre;
}

/*
 * Room entity for one weight and height entry, keyed by its own id and tied to a user by id360;
 * every value is kept as a string.
 */
package com.global.imac.global360.data.database.dbmodels.modules;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** A weight and height record of the user. */
@Data
@Entity(tableName = "historial_peso_talla")
public class HistorialPesoTalla {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String id360;
    private String peso;
    private String talla;
    private String fecha;
}

/*
 * Room entity for one vaccine of the scheme, keyed by its own id and tied to a user by id360.
 */
package com.global.imac.global360.data.database.dbmodels.modules;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** A vaccine of the user's vaccination scheme. */
@Data
@Entity(tableName = "vacunas_user")
public class VacunasUser {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String id360;
    private String vacuna;
    private String fecha;
}

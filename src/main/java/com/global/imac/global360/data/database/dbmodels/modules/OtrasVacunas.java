/*
 * Room entity for one vaccine outside the scheme, keyed by its own id and tied to a user by id360.
 */
package com.global.imac.global360.data.database.dbmodels.modules;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** Another vaccine the user received. */
@Data
@Entity(tableName = "otras_vacunas")
public class OtrasVacunas {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String id360;
    private String vacuna;
    private String fecha;
}

/*
 * Room row of table condicion_medica keyed by id360; the empty default satisfies the non-null
 * primary key until the id is set.
 */
package com.global.imac.global360.data.model.dataclasses.responses.modules360;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** The user's health-condition module. */
@Data
@Entity(tableName = "condicion_medica")
public class CondicionMedicaResponse {
    @PrimaryKey
    @NonNull
    private String id360 = "";
}

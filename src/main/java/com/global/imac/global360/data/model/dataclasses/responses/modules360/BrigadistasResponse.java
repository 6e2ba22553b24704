/*
 * Room row of table brigadistas, keyed by id360; its empty default satisfies the non-null primary
 * key until set.
 */
package com.global.imac.global360.data.model.dataclasses.responses.modules360;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** The user's brigade module. */
@Data
@Entity(tableName = "brigadistas")
public class BrigadistasResponse {
    @PrimaryKey
    @NonNull
    private String id360 = "";
}

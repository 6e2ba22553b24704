/*
 * Room row of table app360 keyed by id360; the empty default keeps the non-null primary key
 * filled.
 */
package com.global.imac.global360.data.model.dataclasses.responses.modules360;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** The user's app module. */
@Data
@Entity(tableName = "app360")
public class App360Response {
    @PrimaryKey
    @NonNull
    private String id360 = "";
}

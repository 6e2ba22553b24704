package com.global.imac.global360.data.model.dataclasses.responses.modules360;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** The user's work module: whether the user works for a company, and how. */
@Data
@Entity(tableName = "empleados")
public class EmpleadosResponse {
    @PrimaryKey
    @NonNull
    private String id360 = "";
    private boolean workProfile;
    private boolean workHours;
    private boolean workPeruProfile;
}

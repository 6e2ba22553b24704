package com.global.imac.global360.data.database.dbmodels.modules;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

import lombok.Data;

/** The user's vaccination profile; its three histories are stored in their own tables. */
@Data
@Entity(tableName = "vacunacion")
public class VacunacionResponse {
    @PrimaryKey
    @NonNull
    private String id360 = "";
    @Ignore
    private List<VacunasUser> esquemaVacunacion;
    @Ignore
    private List<OtrasVacunas> otrasVacunas;
    @Ignore
    private List<HistorialPesoTalla> historialPeso;
}

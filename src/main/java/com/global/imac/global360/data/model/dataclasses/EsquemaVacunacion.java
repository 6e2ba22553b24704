package com.global.imac.global360.data.model.dataclasses;

import com.global.imac.global360.data.database.dbmodels.modules.VacunacionResponse;

import lombok.Data;

/** Asks for the user's vaccination profile (id360) and carries the answer. */
@Data
public class EsquemaVacunacion {
    private String id360;
    private Boolean success;
    private String mensaje;
    private VacunacionResponse vacunacion;
}

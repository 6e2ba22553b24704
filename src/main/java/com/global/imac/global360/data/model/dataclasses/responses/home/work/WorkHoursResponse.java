package com.global.imac.global360.data.model.dataclasses.responses.home.work;

import lombok.Data;

/** Today's attendance of the user. */
@Data
public class WorkHoursResponse {
    private String horaEntrada;
    private String horaSalida;
    private String estatus;
}

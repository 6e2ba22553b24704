package com.global.imac.global360.data.model.dataclasses.reports.supervisionclaro.rechazo;

import lombok.Data;

/** A TAP (HFC) or FAT (FTTH) unit seen by the supervisor, one per client of the rejection report. */
@Data
public class TapFat {
    private String codigo;
    private String puertosLibres;
}

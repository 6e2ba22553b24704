/*
 * Seven fields, six Strings and one Boolean; Lombok names that Boolean's accessors getIsEquip and
 * setIsEquip.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro;

import lombok.Data;

@Data
public class DistribucionRedHfcRequest {
    private String numeroDecos;
    private String equiposInstalar;
    private Boolean isEquip;
    private String splitterFirstOption;
    private String lvSplitter;
    private String splitter;
    private String equipo;
}

/*
 * Three nullable Strings: the report's idCentral and two close values, with no validation here.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro;

import lombok.Data;

@Data
public class CloseSupervisionRequest {
    private String idCentral;
    private String closeSupervision;
    private String closeSupervisionDerviado;
}

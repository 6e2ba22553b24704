/*
 * A one-field request holding idCentral; Lombok generates its accessors and constructor.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class FinalizeReportSupervisionClaroRequest {
    private String idCentral;
}

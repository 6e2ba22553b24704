package com.global.imac.global360.data.model.dataclasses.responses.work.reports.riskanalysis;

import lombok.Data;

/** A risk-analysis report as the socket sends it when it changes. */
@Data
public class RequestRiskAnalysisResponse {
}

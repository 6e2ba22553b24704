package com.global.imac.global360.data.model.dataclasses.reports;

import lombok.Data;

/** The technician's status in a risk-analysis activity; its acceptance travels on the socket. */
@Data
public class TechnicalStatusActivityRiskAnalysis {

    /** The technician's acceptance of a risk-analysis report. */
    @Data
    public static class Acceptation {
    }
}

package com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist;

import lombok.Data;

/** A photo taken as evidence, by the URL it was uploaded to. */
@Data
public class EvidenceRequest {
    private String url;
}

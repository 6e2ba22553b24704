package com.global.imac.global360.util;

import com.global.imac.global360.data.model.dataclasses.requests.work.reports.checklist.EvidenceRequest;

import java.util.List;

/** Helpers for the work reports' requests. */
public class ReportsUtils {

    /** The URL of the first photo of an evidence list; null when the list is null or empty. */
    public static String getUrlEvidence(List<EvidenceRequest> evidences) {
        if (evidences != null && !evidences.isEmpty()) {
            return evidences.get(0).getUrl();
        }
        return null;
    }
}

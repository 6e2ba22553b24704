package com.global.imac.global360.data.model.dataclasses.responses.modules360;

import lombok.Data;

/** The user's video-analytics account as the login sends it. */
@Data
public class VideoAnalyticsResponse {
    private String id360;
    private String videoAnalyticsId;
}

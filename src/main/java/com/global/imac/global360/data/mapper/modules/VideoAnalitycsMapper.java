/*
 * Turns the login's video-analytics part into the stored entity. The account flag is derived from
 * whether an id came back.
 */
package com.global.imac.global360.data.mapper.modules;

import com.global.imac.global360.data.database.dbmodels.modules.VideoAnalytics;
import com.global.imac.global360.data.model.dataclasses.responses.modules360.VideoAnalyticsResponse;

import lombok.Builder;

/** Turns the video-analytics account of the login into the stored record. */
@Builder
public class VideoAnalitycsMapper {

    public VideoAnalytics mapO1ToO2(VideoAnalyticsResponse response) {
        VideoAnalytics videoAnalytics = new VideoAnalytics();
        // A null id360 leaves the entity's empty default, so the non-null key stays filled.
        if (response.getId360() != null) videoAnalytics.setId360(response.getId360());
        videoAnalytics.setVideoAnalyticsId(response.getVideoAnalyticsId());
        // A null id gives false, an empty id gives false, and any other id gives true.
        videoAnalytics.setVideoAnalyticsAccount(response.getVideoAnalyticsId() != null && !response.getVideoAnalyticsId().isEmpty());
        return videoAnalytics;
    }
}

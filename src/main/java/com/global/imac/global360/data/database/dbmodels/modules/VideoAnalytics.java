/*
 * Room entity keyed by id360 that stores a user's video-analytics id and whether an account
 * exists.
 */
package com.global.imac.global360.data.database.dbmodels.modules;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;

/** The user's video-analytics account, stored. */
@Data
@Entity(tableName = "video_analytics")
public class VideoAnalytics {
    @PrimaryKey
    @NonNull
    private String id360 = "";
    private String videoAnalyticsId;
    /**
     * Set by the mapper to true only when the account id is non-empty.
     */
    private boolean videoAnalyticsAccount;
}

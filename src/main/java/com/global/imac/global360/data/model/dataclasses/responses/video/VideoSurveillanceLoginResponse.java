/*
 * Lombok holder for a video-surveillance login answer: only a success flag.
 */
package com.global.imac.global360.data.model.dataclasses.responses.video;

import lombok.Data;

@Data
public class VideoSurveillanceLoginResponse {
    private boolean success;
}

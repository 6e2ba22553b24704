package com.global.imac.global360.data.model.dataclasses.requests;

import lombok.Data;

/** Sets up the storage of a video-surveillance account. */
@Data
public class VideoSurveillanceStorageRequest {
    private String idVideovigilancia;
}

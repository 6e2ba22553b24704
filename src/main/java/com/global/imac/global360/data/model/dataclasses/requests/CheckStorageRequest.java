package com.global.imac.global360.data.model.dataclasses.requests;

import lombok.Data;

/** Asks for the state of the user's video-surveillance storage. */
@Data
public class CheckStorageRequest {
    private String idVideovigilancia;
    private String id360;
}

/*
 * Lombok holder of a single field, the idVideovigilancia string.
 */
package com.global.imac.global360.data.model.dataclasses.responses.video;

import lombok.Data;

/** The user's video-surveillance account. */
@Data
public class VideoVigilanciaResponse {
    private String idVideovigilancia;
}

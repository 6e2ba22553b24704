package com.global.imac.global360.data.model.dataclasses.responses.mobilecard;

import lombok.Data;

/** The provider's transfer commission (per cent) and the minimum amount of a transfer (MXN). */
@Data
public class CommissionsResponse {
    private float commission;
    private float minimumToTransfer;
}

package com.global.imac.global360.data.model.dataclasses.responses.mobilecard;

import lombok.Data;

/** The payments provider's answer to an operation: "success" or another status, a message and a reference. */
@Data
public class OperationResponse {
    private String status;
    private String message;
    private String reference;

    public boolean isSuccess() {
        return "success".equals(status);
    }
}

package com.global.imac.global360.data.model.dataclasses.responses.mobilecard;

import lombok.Data;

/** The wallet's answer to a user registration. */
@Data
public class RegisterExternalResponse {
    private String status;
    private String message;
}

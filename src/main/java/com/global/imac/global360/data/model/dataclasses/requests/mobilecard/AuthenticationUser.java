package com.global.imac.global360.data.model.dataclasses.requests.mobilecard;

import lombok.Data;

/** Credentials of the wallet service. */
@Data
public class AuthenticationUser {
    private String username;
    private String password;
}

/*
 * Authentication answer held by Lombok: a success flag and, nested under data, an idToken.
 */
package com.global.imac.global360.data.model.dataclasses.responses.mobilecard;

import lombok.Data;

@Data
public class AuthenticationUserResponse {
    private boolean success;
    private AuthData data;

    @Data
    public static class AuthData {
        private String idToken;
    }
}

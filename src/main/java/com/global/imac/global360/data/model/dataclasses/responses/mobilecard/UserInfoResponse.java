/*
 * Lombok-generated accessors wrap a user-info answer holding only id360.
 */
package com.global.imac.global360.data.model.dataclasses.responses.mobilecard;

import lombok.Data;

@Data
public class UserInfoResponse {
    private String id360;
}

package com.global.imac.global360.data.model.dataclasses.requests.profile;

import lombok.AllArgsConstructor;
import lombok.Data;

/** A phone number to check or to verify, with the code typed back when verifying. */
@Data
@AllArgsConstructor
public class PhoneCodeRequest {
    private String id360;
    private String codigoPais;
    private String telefono;
    private String codigo;
}

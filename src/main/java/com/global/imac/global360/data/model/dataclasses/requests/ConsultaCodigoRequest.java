package com.global.imac.global360.data.model.dataclasses.requests;

import lombok.AllArgsConstructor;
import lombok.Data;

/** Asks for the invitation code of a pre-charged account. */
@Data
@AllArgsConstructor
public class ConsultaCodigoRequest {
    private String codigo;
}

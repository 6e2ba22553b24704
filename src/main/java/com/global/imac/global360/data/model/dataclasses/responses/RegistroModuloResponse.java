package com.global.imac.global360.data.model.dataclasses.responses;

import lombok.Data;

/** The module registry's answer: the id of the stored module and its state. */
@Data
public class RegistroModuloResponse {
    private boolean success;
    private String mensaje;
    private String idModulo;
    private String active;
}

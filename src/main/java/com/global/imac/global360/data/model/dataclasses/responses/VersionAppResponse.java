package com.global.imac.global360.data.model.dataclasses.responses;

import lombok.Data;

/** The backend's answer on the app's version: whether to update, where from and why. */
@Data
public class VersionAppResponse {
    private boolean actualizar;
    private String url;
    private String descripcion;
    private String estado;
}

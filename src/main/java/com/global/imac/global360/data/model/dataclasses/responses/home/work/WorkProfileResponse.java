package com.global.imac.global360.data.model.dataclasses.responses.home.work;

import lombok.Data;

/** The user's work profile: where and as what the user works. */
@Data
public class WorkProfileResponse {
    private String centro_trabajo;
    private String tipo_usuario;
    private String puesto;
    private String logotipo_empresa;
    private boolean workProfile;
    private Integer indicador_covid;
}

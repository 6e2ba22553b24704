package com.global.imac.global360.data.model.dataclasses.responses.profile;

import lombok.Data;

/** The backend's answer to a profile operation: phone available, code checked, image stored (its url). */
@Data
public class ProfileOperationResponse {
    private boolean success;
    private String mensaje;
    private boolean disponible;
    private String url;
}

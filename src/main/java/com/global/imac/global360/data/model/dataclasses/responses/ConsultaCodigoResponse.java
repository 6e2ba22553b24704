package com.global.imac.global360.data.model.dataclasses.responses;

import lombok.Data;

/** An invitation code and the mail of the user it was sent to. */
@Data
public class ConsultaCodigoResponse {
    private boolean failure;
    private String mensaje;
    private String correo;

    public boolean isCodeForUserMail(String userMail) {
        return correo != null && correo.equalsIgnoreCase(userMail);
    }
}

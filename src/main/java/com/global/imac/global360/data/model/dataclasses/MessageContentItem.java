package com.global.imac.global360.data.model.dataclasses;

import lombok.Data;

/** A conversation of the user, as listed on home. */
@Data
public class MessageContentItem {
    private String id360Chat;
    private String nombre;
    private String imgUrl;
    private String mensaje;
    private String fecha;
    private int numeroMensajes;
}

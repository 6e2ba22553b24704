package com.global.imac.global360.data.model.dataclasses;

import lombok.Data;

/** A contact of the user's directory. */
@Data
public class DirectoryContact {
    private String id360;
    private String nombre;
    private String correo;
    private String telefono;
    private String imagen;
    private String favorite;
}

/*
 * Data holder for one directory contact, with Lombok-generated accessors. ContactsUser copies
 * every field here except nombreCompleto when storing contacts.
 */
package com.global.imac.global360.data.model.dataclasses;

import com.global.imac.global360.data.model.dataclasses.interfaces.IContact;

import lombok.Data;

/** A contact of the user's directory. */
@Data
public class DirectoryContact implements IContact {
    private String id360;
    private String nombre;
    private String nombreCompleto;
    private String correo;
    private String telefono;
    private String imagen;
    private String favorite;
}

/*
 * Room entity for the contacts_user table, keyed by id360. Lombok supplies the accessors and the
 * no-argument constructor Room builds rows with. The ignored constructor copies a directory
 * contact field by field.
 */
package com.global.imac.global360.data.database.dbmodels.communication;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.global.imac.global360.data.model.dataclasses.DirectoryContact;

import lombok.Data;
import lombok.NoArgsConstructor;

/** A contact of the user's directory kept on the device ("1" in favorite marks a favourite). */
@Data
@NoArgsConstructor
@Entity(tableName = "contacts_user")
public class ContactsUser {
    @PrimaryKey
    @NonNull
    private String id360 = "";
    private String nombre;
    private String correo;
    private String telefono;
    private String imagen;
    private String favorite;

    @Ignore
    public ContactsUser(DirectoryContact contact) {
        this.id360 = contact.getId360();
        this.nombre = contact.getNombre();
        this.correo = contact.getCorreo();
        this.telefono = contact.getTelefono();
        this.imagen = contact.getImagen();
        this.favorite = contact.getFavorite();
    }
}

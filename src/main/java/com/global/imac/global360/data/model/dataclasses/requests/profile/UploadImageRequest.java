package com.global.imac.global360.data.model.dataclasses.requests.profile;

import lombok.AllArgsConstructor;
import lombok.Data;

/** An image of the user to store: the owner's e-mail, the file name and its bytes in Base64. */
@Data
@AllArgsConstructor
public class UploadImageRequest {
    private String correo;
    private String nombre;
    private String imagen;
}

/*
 * Nine Strings set by Lombok's all-arguments constructor and checked together by validateData.
 */
package com.global.imac.global360.data.model.dataclasses.requests.mobilecard;

import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Data;

/** The user's data that the wallet service registers. */
@Data
@AllArgsConstructor
public class RegisterExternalUser {
    /**
     * Constructor parameters follow this field order and are all Strings, so a swapped argument
     * still compiles.
     */
    private String telefono;
    private String correo;
    private String nombre;
    private String apellidoPaterno;
    private String apellidoMaterno;
    private String genero;
    private String codigoPais;
    private String pais;
    private String id360;

    /** Whether every field the wallet needs is filled. */
    public boolean validateData() {
        // Stops at the first failure; null, blank after trim, or "null" in any case fails, e.g. "
        // NULL ".
        return Stream.of(telefono, correo, nombre, apellidoPaterno, apellidoMaterno, genero, codigoPais, pais, id360)
                .allMatch(value -> value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim()));
    }
}

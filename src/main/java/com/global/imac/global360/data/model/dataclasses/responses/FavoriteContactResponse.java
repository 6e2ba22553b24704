package com.global.imac.global360.data.model.dataclasses.responses;

import lombok.Data;

/** One contact that the user marked as favourite. */
@Data
public class FavoriteContactResponse {
    private String id360;
    private String id360Favorito;
}

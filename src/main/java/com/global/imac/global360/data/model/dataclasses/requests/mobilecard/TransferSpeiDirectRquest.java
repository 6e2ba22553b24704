package com.global.imac.global360.data.model.dataclasses.requests.mobilecard;

import lombok.Data;

/** A direct SPEI transfer, paid with the user's default card. */
@Data
public class TransferSpeiDirectRquest {
    private String concept;
    private String amount;
    private int accountType;
    private String name;
    private String keyAccount;
    private Integer bankCode;
}

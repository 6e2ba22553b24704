package com.global.imac.global360.data.model.dataclasses.requests.mobilecard;

import lombok.AllArgsConstructor;
import lombok.Data;

/** A transfer to a saved beneficiary, paid with the card chosen for it. */
@Data
@AllArgsConstructor
public class TransferClabeRequest {
    private double amount;
    private String concept;
    private String beneficiaryId;
    private String cardId;
}

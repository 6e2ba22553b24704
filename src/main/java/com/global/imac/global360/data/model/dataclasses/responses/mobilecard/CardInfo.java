package com.global.imac.global360.data.model.dataclasses.responses.mobilecard;

import lombok.Data;

/** One of the user's cards as the payments provider lists it. */
@Data
public class CardInfo {
    private String id;
    private String name;
    private String cardType;
    private String maskedNumber;
    private String brand;
    private String last4;
    private boolean defaultCard;

    /** The text that names the card in a drop-down. */
    public String getSelectorName() {
        return brand + " **** " + last4;
    }

    @Override
    public String toString() {
        return getSelectorName();
    }
}

package com.global.imac.global360.data.model.dataclasses.responses.mobilecard;

import lombok.Data;

/** The receipt of a transfer to a beneficiary. */
@Data
public class TicketInfo {
    private boolean success;
    private String total;
    private String title;
    private String date;
    private String type;
    private String reference;
}

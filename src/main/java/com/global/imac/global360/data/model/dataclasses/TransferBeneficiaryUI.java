package com.global.imac.global360.data.model.dataclasses;

import lombok.Data;

/** The texts of the transfer-to-beneficiary screen. */
@Data
public class TransferBeneficiaryUI {
    private String title = "Enviar dinero";
}

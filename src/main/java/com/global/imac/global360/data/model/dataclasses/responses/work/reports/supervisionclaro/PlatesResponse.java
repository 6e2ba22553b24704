/*
 * Lombok holder of a nullable success flag and a message text.
 */
package com.global.imac.global360.data.model.dataclasses.responses.work.reports.supervisionclaro;

import lombok.Data;

@Data
public class PlatesResponse {
    private Boolean success;
    private String message;
}

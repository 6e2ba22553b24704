/*
 * Five plain String fields with no defaults or checks; each stays null until set.
 */
package com.global.imac.global360.data.model.dataclasses.requests.work.reports.supervisionclaro;

import lombok.Data;

@Data
public class PlatesRequest {
    private String plate;
    private String type;
    private String contractor;
    private String departament;
    private String province;
}

/*
 * Lombok holder of a nullable success flag and an idModule number.
 */
package com.global.imac.global360.data.model.dataclasses.responses.work.reports.checklist;

import lombok.Data;

@Data
public class RegisterModulesResponse {
    private Boolean success;
    private Integer idModule;
}

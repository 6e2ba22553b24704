/*
 * Carries the server's success flag and message for a storage deploy, with accessors generated by
 * @Data.
 */
package com.global.imac.global360.data.model.dataclasses.responses;

import lombok.Data;

@Data
public class StorageDeployResponse {
    private boolean success;
    private String mensaje;
}

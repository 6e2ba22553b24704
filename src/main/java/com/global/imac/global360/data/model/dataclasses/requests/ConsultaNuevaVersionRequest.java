package com.global.imac.global360.data.model.dataclasses.requests;

import com.global.imac.global360.data.model.dataclasses.responses.VersionAppResponse;

import lombok.Data;

/** Asks the backend whether a newer version of the app exists. */
@Data
public class ConsultaNuevaVersionRequest {
    private String nombre;
    private int version;

    public interface ListenerUpdate {
        void updateStatus(boolean requiredUpdate, VersionAppResponse result);
    }
}

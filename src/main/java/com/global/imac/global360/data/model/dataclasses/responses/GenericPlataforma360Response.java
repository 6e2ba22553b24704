package com.global.imac.global360.data.model.dataclasses.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** The backend's plain answer: whether the operation succeeded and its message. */
@Data
public class GenericPlataforma360Response {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("mensaje")
    @Expose
    private String mensaje;

    public boolean isFailure() {
        return !success;
    }
}

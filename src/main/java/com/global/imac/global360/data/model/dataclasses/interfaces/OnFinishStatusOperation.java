package com.global.imac.global360.data.model.dataclasses.interfaces;

/** Called when an operation ends: whether it succeeded and the message to show. */
public interface OnFinishStatusOperation {
    void finish(boolean success, String message);
}

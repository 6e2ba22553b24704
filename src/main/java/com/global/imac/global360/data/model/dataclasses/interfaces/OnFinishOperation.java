package com.global.imac.global360.data.model.dataclasses.interfaces;

/** Called when an operation ends, whatever its outcome. */
public interface OnFinishOperation {
    void finish();
}

package com.global.imac.global360.data.model.dataclasses.interfaces;

public interface OnFinishOperation {
    void finish();
}

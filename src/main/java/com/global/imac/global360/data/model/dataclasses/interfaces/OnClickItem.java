package com.global.imac.global360.data.model.dataclasses.interfaces;

public interface OnClickItem<T> {
    void click(T item);
}

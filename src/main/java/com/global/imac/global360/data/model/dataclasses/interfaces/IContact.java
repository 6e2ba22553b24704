package com.global.imac.global360.data.model.dataclasses.interfaces;

/** A contact shown in the directory lists. */
public interface IContact {
}

package com.global.imac.global360.data.remote;

/** The backend's Claro 360 account service. */
public interface Claro360Repository {
}

package com.global.imac.global360.data.remote;

/** The backend's company service: work reports, supervision, audits, favourites. */
public interface Empresa360Repository {
}

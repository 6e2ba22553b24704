package com.global.imac.global360.data.remote;

/** The backend's onboarding service: version check, login, module registry, sessions. */
public interface OnBoarding360Repository {
}

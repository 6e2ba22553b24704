/*
 * Maps the phone's two-letter country code onto one of four known countries. getCountry asks the
 * telephony service on each call, and the singleton holds no state, so a change of network or SIM
 * shows on the next call. isGuatemala and isBrasil are shortcuts over it.
 */
package com.global.imac.global360.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.global.imac.global360.ui.feature.app.Application360;

/**
 * The country the phone is in, from its mobile network (else its SIM); Mexico, the country of
 * every flavour, when neither tells.
 */
public final class CountryUtils {

    public enum COUNTRY {
        MEXICO("mx", "MEX", "México"),
        USA("us", "USA", "Estados Unidos"),
        GUATEMALA("gt", "GTM", "Guatemala"),
        BRASIL("br", "BRA", "Brasil");

        /**
         * A lowercase two-letter code, compared to the telephony code without regard to case.
         * getCountry reads it directly, because it has no getter.
         */
        private final String codeCountry2;
        private final String codeCountry3;
        private final String name;

        COUNTRY(String codeCountry2, String codeCountry3, String name) {
            this.codeCountry2 = codeCountry2;
            this.codeCountry3 = codeCountry3;
            this.name = name;
        }

        public String getCodeCountry3() {
            return codeCountry3;
        }

        public String getName() {
            return name;
        }
    }

    private static CountryUtils instance;

    private CountryUtils() {
    }

    public static synchronized CountryUtils getInstance() {
        if (instance == null) instance = new CountryUtils();
        return instance;
    }

    public COUNTRY getCountry() {
        TelephonyManager telephony = (TelephonyManager) Application360.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String iso = telephony == null ? null : telephony.getNetworkCountryIso();
        // The SIM's code is tried only when the network gives none.
        if (StringsUtils.isEmpty(iso) && telephony != null) iso = telephony.getSimCountryIso();
        for (COUNTRY country : COUNTRY.values()) {
            // equalsIgnoreCase returns false for null, so a missing code falls through. "GT" gives
            // GUATEMALA, while "fr" matches nothing and ends as MEXICO.
            if (country.codeCountry2.equalsIgnoreCase(iso)) return country;
        }
        return COUNTRY.MEXICO;
    }

    public static boolean isGuatemala() {
        return getInstance().getCountry() == COUNTRY.GUATEMALA;
    }

    public static boolean isBrasil() {
        return getInstance().getCountry() == COUNTRY.BRASIL;
    }
}

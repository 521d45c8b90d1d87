/*
 * Returns a new HashMap copy of the calling-code map from StringUtils on each call, so a caller
 * can change its copy without touching the source map.
 */
package com.torrelia.care.viewer.utils;

import app.util3.StringUtils;

import java.util.HashMap;

/**
 * Names of the countries by their calling code ("86", "1"...), in the device's language; the
 * phone screens show the name of the device's region beside its calling code.
 */
public final class CountryCodeUtils {

    private CountryCodeUtils() {
    }

    public static HashMap<String, String> getCountryCodeMap() {
        return new HashMap<>(StringUtils.getPhoneCodeCountryMap());
    }
}

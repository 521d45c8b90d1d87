package com.torrelia.care.viewer.utils;

import java.util.HashMap;
import java.util.Locale;

/**
 * Names of the countries by their ISO region code ("CN", "US"...), in the device's language; the
 * phone screens show the name of the device's region beside its calling code.
 */
public final class CountryCodeUtils {

    private CountryCodeUtils() {
    }

    public static HashMap<String, String> getCountryCodeMap() {
        HashMap<String, String> map = new HashMap<>();
        for (String region : Locale.getISOCountries()) {
            map.put(region, new Locale("", region).getDisplayCountry());
        }
        return map;
    }
}

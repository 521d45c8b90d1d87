/*
 * Holds one country's name and phone zone code, read-only through getters; @Keep stops shrinkers
 * removing or renaming it.
 */
package com.torrelia.login.countryView;

import androidx.annotation.Keep;

/**
 * One country of the country list file: its name and its phone zone code.
 */
@Keep
public final class CountryPickerBeanItem {
    private String name;
    private String zone;

    public String getName() {
        return name;
    }

    public String getZone() {
        return zone;
    }
}

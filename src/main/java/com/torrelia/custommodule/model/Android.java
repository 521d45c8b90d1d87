/*
 * Gson maps the asset's capitalised keys onto the lowercase fields through @SerializedName.
 * Callers pick a flavour's bean and read its id from it.
 */
package com.torrelia.custommodule.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Android app ids of the torrelia-appinfo.json asset: Domestic for the domestic build, Foreign
 * for the Google Play build. Either may be null when the asset leaves it out.
 */
public class Android {

    @SerializedName("Domestic")
    private AppIdBean domestic;

    @SerializedName("Foreign")
    private AppIdBean foreign;

    public AppIdBean getDomestic() {
        return domestic;
    }

    public AppIdBean getForeign() {
        return foreign;
    }

    public static class AppIdBean {

        /**
         * Has no annotation, so its JSON key is the field name exactly as written.
         */
        public String TORRELIA_APPID;

        public String getTORRELIA_APPID() {
            return TORRELIA_APPID;
        }
    }
}

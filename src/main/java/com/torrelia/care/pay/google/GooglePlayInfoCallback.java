package com.torrelia.care.pay.google;

import com.hm.base.bean.GooglePlayInfo;

import java.util.ArrayList;

import nullability.Nullable;

public interface GooglePlayInfoCallback {
    /**
     * The list may be null, so check it before iterating.
     */
    void onGooglePlayInfoLoaded(@Nullable ArrayList<GooglePlayInfo> googlePlayInfoList);
}

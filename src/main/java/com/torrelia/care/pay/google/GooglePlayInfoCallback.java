/*
 * Receives a loaded list of GooglePlayInfo entries in a single call, and the list may be null.
 */
package com.torrelia.care.pay.google;

import com.hm.base.bean.GooglePlayInfo;

import java.util.ArrayList;

import androidx.annotation.Nullable;

public interface GooglePlayInfoCallback {
    void onGooglePlayInfoLoaded(@Nullable ArrayList<GooglePlayInfo> googlePlayInfoList);
}

package com.hm.adbase;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.torrelia.carepro.model.ImageTitleBean;

import listener.DismissListener;

/**
 * Stand-in for the ad channels (AppLovin, AdMob, Mediatom, CSJ, TopOn, Fengchuan): a plain ad
 * service that shows no ad and loads nothing. Each request is reported the way a failed ad is,
 * so the screens carry on as they do when an ad cannot be had.
 */
public class NoAdService implements IBaseAdService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void onBackPressed(Activity activity) {
    }

    @Override
    public void showOpenAd(Activity activity, ImageTitleBean adModel, String posCode, ViewGroup container, DismissListener listener) {
        if (listener != null) {
            listener.onError("-1", "no ad");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode) {
    }
}

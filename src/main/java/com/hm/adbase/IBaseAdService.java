/*
 * Each ad channel is a router-provided service. The host activity forwards its back presses and
 * activity results to it.
 */
package com.hm.adbase;

import android.app.Activity;
import android.view.ViewGroup;

import com.hm.hrouter.facade.template.IProvider;
import com.torrelia.carepro.model.ImageTitleBean;

import listener.DismissListener;

/**
 * An ad channel, found through ARouter by its route (AdManager.getAdRoute).
 */
public interface IBaseAdService extends IProvider {

    void onBackPressed(Activity activity);

    /**
     * Shows the open (splash) ad of adModel in container; the outcome goes to listener.
     */
    void showOpenAd(Activity activity, ImageTitleBean adModel, String posCode, ViewGroup container, DismissListener listener);

    /**
     * Only the request and result codes are passed on, with no Intent data.
     */
    void onActivityResult(int requestCode, int resultCode);
}

/*
 * One abstract method, so a Java lambda can implement it directly.
 */
package app.ad.callback;

import com.torrelia.carepro.model.ImageTitleBean;

/**
 * Told which banner ad picture was tapped.
 */
public interface BannerAdClickCallback {
    void onAdClick(ImageTitleBean bean);
}

/*
 * Every callback has an empty default body, so an implementer overrides only the events it needs
 * and ignores the rest.
 */
package app.ad.callback;

import com.torrelia.carepro.model.ImageTitleBean;

/**
 * Follows an ad banner or slideshow: shown, a picture tapped (with its event code, or its
 * position), closed by its close button, or failed. A listener overrides what it needs.
 */
public interface AdSlideshowListener {
    default void onShow() {
    }

    default void onClick(int code, ImageTitleBean bean) {
    }

    default void onItemClick(int position, ImageTitleBean bean) {
    }

    default void onClose() {
    }

    default void onError(int errorCode) {
    }
}

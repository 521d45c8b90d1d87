/*
 * Pairs an ImageView with a String. Both fields are public and non-final, so callers can reassign
 * them after construction.
 */
package data.model;

import android.widget.ImageView;

public class IconTextItem {
    public ImageView icon;
    public String text;

    public IconTextItem(ImageView icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public ImageView getIcon() {
        return icon;
    }
}

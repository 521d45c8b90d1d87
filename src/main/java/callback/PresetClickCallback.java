/*
 * Passing the View lets one callback tell apart the several clickable views of an item.
 */
package callback;

import android.view.View;

/**
 * Told which view of a preset or cruise item was clicked, with the item's model.
 */
public interface PresetClickCallback<T> {
    void onViewClick(View view, T model);
}

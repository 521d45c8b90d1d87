/*
 * Click listener tied to one fixed position. Each click passes that position and the clicked view
 * to a Listener, so one callback can serve many rows.
 */
package ui.click;

import android.view.View;

/**
 * 点击事件控制器
 */
public final class ClickHandler implements View.OnClickListener{
    public final int position;
    public final Listener callback;

    public ClickHandler(Listener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClick(this.position, v);
    }

    public interface Listener {
        void onPositionClick(int position, View view);
    }
}

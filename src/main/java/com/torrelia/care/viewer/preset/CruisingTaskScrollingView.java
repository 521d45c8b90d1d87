/*
 * setCruisingTask rebuilds the content on each call: it removes the old views and adds one new
 * LinearLayout holding one ImageView per cruise point. This way the scroll view always has the
 * single child a HorizontalScrollView allows.
 */
package com.torrelia.care.viewer.preset;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.smarthome.viewer.bean.config.CruisePointBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel;

import java.util.List;

/**
 * The row of a cruise task's step icons, scrolled sideways when it is wider than the card.
 */
public class CruisingTaskScrollingView extends HorizontalScrollView {
    public CruisingTaskScrollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One icon per cruise point of the task, in cruise order.
     */
    public void setCruisingTask(CruisingTaskViewModel viewModel, IntelligentCruiseModel model) {
        // Clearing first keeps repeated calls from adding a second child.
        removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        List<CruisePointBean> points = model.getCruisePointList();
        // A null point list still adds an empty row.
        if (points != null) {
            for (int i = 0; i < points.size(); i++) {
                ImageView icon = new ImageView(getContext());
                // Every icon shows the same default image, whatever the point holds.
                icon.setImageResource(R.mipmap.preset_default);
                row.addView(icon);
            }
        }
        addView(row);
    }
}

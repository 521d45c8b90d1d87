/*
 * Feeds a wheel picker with time slots. Each row is inflated from the item_wheel_view_day layout
 * and labeled with the slot's display text, and the row count follows the list size.
 */
package ui.timewheel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.TimeSelectBean;

import wheel.WheelAdapterBase;

import java.util.ArrayList;

public class DayWheelAdapter extends WheelAdapterBase {
    public ArrayList<TimeSelectBean> timeSlots;

    public DayWheelAdapter(Context context, ArrayList<TimeSelectBean> timeSlots, int max, int len, int currentPos) {
        // The minimum is fixed at 0, while max, len and currentPos pass straight to the base
        // class.
        super(context, R.layout.item_wheel_view_day, 0, max, len, currentPos);
        this.timeSlots = timeSlots;
        setItemTextResource(R.id.core_wv_temp_value);
    }

    @Override
    public int getItemsCount() {
        return timeSlots.size();
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View layoutView = super.getItem(index, cachedView, parent);
        return layoutView;
    }

    @Override
    public CharSequence getItemText(int index) {
        // The index must be within the list, or get throws.
        return timeSlots.get(index).getShowParam();
    }
    public TimeSelectBean getTimeSelectBean(int pos){
        return timeSlots.get(pos);
    }
}

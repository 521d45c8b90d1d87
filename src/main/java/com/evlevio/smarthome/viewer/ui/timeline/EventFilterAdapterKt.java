/*
 * Holds one static, mutable list of five coloured-dot drawable IDs in a fixed order, shared across
 * this package.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import com.evlevio.smarthome.viewer.R;

import java.util.List;


import androidx.annotation.NonNull;

public final class EventFilterAdapterKt {
   @NonNull
   static List<Integer> selectColors = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{R.drawable.green_dot, R.drawable.blue_dot, R.drawable.pink_dot, R.drawable.yellew_dot, R.drawable.purple_dot});
}

package com.evlevio.smarthome.viewer.ui.timeline;

import com.evlevio.smarthome.viewer.R;

import java.util.List;

import kotlin.Metadata;

import androidx.annotation.NonNull;

@Metadata(
   mv = {2, 1, 0},
   k = 2,
   xi = 48,
   d1 = {"\u0000\f\n\u0000\n\u0002\u0010!\n\u0002\u0010\b\n\u0000\"\u0014\u0010\u0000\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0003"},
   d2 = {"selectColors", "", "", "app_CareDebug"}
)
public final class EventFilterAdapterKt {
   @NonNull
   static List<Integer> selectColors = kotlin.collections.CollectionsKt.mutableListOf(new Integer[]{R.drawable.green_dot, R.drawable.blue_dot, R.drawable.pink_dot, R.drawable.yellew_dot, R.drawable.purple_dot});
}

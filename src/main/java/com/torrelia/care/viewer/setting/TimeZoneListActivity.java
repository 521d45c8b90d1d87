/*
 * Shows a searchable list of time zones and hands the tapped one back to the calling screen as
 * result extras. The IS_NEW_DEVICE intent extra is read once in initView and picks one of two
 * sources for the life of the screen: a TimeZoneModel parsed with Gson from LocaleDataLoader's
 * text, or a TimeZoneBean list from MediaShareUtils. Each text change reloads the full source,
 * filters it by name, stores it in the field the adapter reads, and notifies the adapter. A row
 * tap reads that same field at the tapped position, so the returned extras match the visible row.
 */
package com.torrelia.care.viewer.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.bean.TimeZoneBean;
import com.torrelia.framwork.bean.TimeZoneModel;
import com.torrelia.framwork.bean.TimeZoneModelItem;

import java.util.Iterator;
import java.util.List;

import app.track.PageTrack;
import app.util.LocaleDataLoader;
import app.util3.MediaShareUtils;
import alarm.ExtraKeys;

/**
 * 时区选择界面
 * 
 * */
@PageTrack
public class TimeZoneListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private ListView zoneListview;
	private TimeZoneAdapter serverListAdapter;
	/**
	 * Rows used when isNewDevice is false; each load or search replaces the whole list.
	 */
	private List<TimeZoneBean> timeZonelist;
	private EditText time_zone_search_et;
	private boolean isNewDevice;
	private ImageView clear_input;
	private View not_search_time_zone_layout;
	/**
	 * Rows used when isNewDevice is true; replaced the same way as timeZonelist.
	 */
	private TimeZoneModel timeZoneItems;
	


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false, R.layout.timezonelist);
		setTitleContent(R.string.time_zone_select_label);
		initView();
	}

	@Override
	public void appBackgroudFinish() {
		finish();
	}

	private void initView() {
		zoneListview = (ListView) findViewById(R.id.zoneListview);
		time_zone_search_et = (EditText) findViewById(R.id.time_zone_search_et);
		not_search_time_zone_layout = findViewById(R.id.not_search_time_zone_layout);
		clear_input = (ImageView) findViewById(R.id.clear_input);
		clear_input.setOnClickListener(view -> time_zone_search_et.setText(""));
		clear_input.setVisibility(View.GONE);
		zoneListview.setOnItemClickListener(this);
		// Must be read before getTimeZoneList and before the adapter is built, since both branch
		// on it to pick the data source.
		isNewDevice = getIntent().getBooleanExtra(ExtraKeys.IS_NEW_DEVICE, false);
		getTimeZoneList();
		serverListAdapter = new TimeZoneAdapter(this);
		zoneListview.setAdapter(serverListAdapter);
		time_zone_search_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Clearing the box restores the full unfiltered list and hides the empty-result
				// view and the clear button.
				if (TextUtils.isEmpty(s)) {
					getTimeZoneList();
					serverListAdapter.notifyDataSetChanged();
					zoneListview.setVisibility(View.VISIBLE);
					not_search_time_zone_layout.setVisibility(View.GONE);
					clear_input.setVisibility(View.GONE);
				} else {
					clear_input.setVisibility(View.VISIBLE);
					getSearchTimeZone(s.toString());

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();

		// Position indexes the current, possibly filtered, list, so it matches the row the user
		// saw. The two modes return different extras: new-device mode sends name, area and
		// timezone, the other sends name, time, raw offset and the bean id under the
		// "timezone_area" key.
		if (isNewDevice) {
			intent.putExtra("timezone_name", timeZoneItems.get(position).getName());
			intent.putExtra("timezone_area", timeZoneItems.get(position).getArea());
			intent.putExtra("timezone_timezone", timeZoneItems.get(position).getTimezone());
		} else {
			intent.putExtra("timezone_name", timeZonelist.get(position).getName());
			intent.putExtra("timezone_time", timeZonelist.get(position).getTime());
			intent.putExtra("timezone_area", timeZonelist.get(position).getId());
			intent.putExtra("timezone_rawOffset", timeZonelist.get(position).getRawoffset());
		}
		setResult(RESULT_OK, intent);
		finish();
	}
	public class TimeZoneAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public TimeZoneAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Returns the position itself rather than the row; nothing here reads rows through
		 * getItem.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public int getCount() {
			// In new-device mode the count comes from timeZoneItems; if that is still null it
			// falls back to timeZonelist, then to 0.
			if(isNewDevice&&timeZoneItems!=null){
				return timeZoneItems.size();
			}
			if (timeZonelist != null) {
				return timeZonelist.size();
			} else {
				return 0;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Reuses a recycled row view and its cached holder so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.timezone_item, null,
						false);
				holder = new ViewHolder();
				holder.nameView = (TextView) convertView
						.findViewById(R.id.timezone_name);
				holder.gmtView = (TextView) convertView
						.findViewById(R.id.timezone_gmt);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if(isNewDevice){
				holder.nameView.setText(timeZoneItems.get(position).getName());
				holder.gmtView.setText(timeZoneItems.get(position).getTimezone());
			}else if (timeZonelist != null && timeZonelist.size() > 0) {
				holder.nameView.setText(timeZonelist.get(position).getName());
				holder.gmtView.setText(timeZonelist.get(position).getTime());
			}

			return convertView;
		}
	}
	
	public class ViewHolder {
		public TextView nameView;
		public TextView gmtView;
	}
	
	/**
	 * Loads the full list for the active mode into its field; callers must call
	 * notifyDataSetChanged afterwards themselves.
	 */
	private void getTimeZoneList() {
		if(isNewDevice){
			String timezon = LocaleDataLoader.getInstance().readTimezoneList(this);
			timeZoneItems = new Gson().fromJson(timezon, TimeZoneModel.class);
		}else{
			timeZonelist = MediaShareUtils.loadTimeZones(this);
		}
	}
	
	/**
	 * Reloads the whole source on every call instead of narrowing the current list, so deleting
	 * characters widens the results again. Matching is a case-insensitive substring test: keyword
	 * "tok" keeps "Tokyo" because "TOKYO" contains "TOK".
	 */
	private void getSearchTimeZone(String keyword) {
		if(isNewDevice) {
			String timezon = LocaleDataLoader.getInstance().readTimezoneList(this);
			TimeZoneModel timeZoneModel = new Gson().fromJson(timezon, TimeZoneModel.class);
			Iterator iterator = timeZoneModel.iterator();
			while (iterator.hasNext()) {
				TimeZoneModelItem timeZoneModelItem = (TimeZoneModelItem) iterator.next();
				// Items with an empty or null name are kept whatever the keyword is.
				if (!TextUtils.isEmpty(timeZoneModelItem.getName())) {
					if (!timeZoneModelItem.getName().toUpperCase().contains(keyword.toUpperCase())) {
						iterator.remove();
					}
				}
			}
			timeZoneItems = timeZoneModel;
			// Either branch notifies the adapter, so an empty result clears stale rows while the
			// empty-result view replaces the list.
			if (timeZoneModel.size() > 0) {
				zoneListview.setVisibility(View.VISIBLE);
				not_search_time_zone_layout.setVisibility(View.GONE);
				serverListAdapter.notifyDataSetChanged();
			} else {
				not_search_time_zone_layout.setVisibility(View.VISIBLE);
				zoneListview.setVisibility(View.GONE);
				serverListAdapter.notifyDataSetChanged();
			}
		}else{
			List<TimeZoneBean> timeZoneList = MediaShareUtils.loadTimeZones(this);
			Iterator iterator = timeZoneList.iterator();
			while (iterator.hasNext()) {
				TimeZoneBean zone = (TimeZoneBean) iterator.next();
				// Unlike the new-device branch, every bean name is tested, with no empty-name
				// check first.
				if (!zone.getName().toUpperCase().contains(keyword.toUpperCase())) {
					iterator.remove();
				}
			}
			timeZonelist = timeZoneList;
			if (timeZoneList.size() > 0) {
				zoneListview.setVisibility(View.VISIBLE);
				not_search_time_zone_layout.setVisibility(View.GONE);
				serverListAdapter.notifyDataSetChanged();
			} else {
				not_search_time_zone_layout.setVisibility(View.VISIBLE);
				zoneListview.setVisibility(View.GONE);
				serverListAdapter.notifyDataSetChanged();
			}
		}
	}
}

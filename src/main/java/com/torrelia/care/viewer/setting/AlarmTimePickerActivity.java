/*
 * Lets the user pick a start time, an end time and a set of weekdays for a scheduled alarm window,
 * then returns them to the caller. Times arrive and leave as seconds since midnight. In between
 * they are held as "HH:mm" strings in startTime and endTime, which the wheel listeners, updateTime
 * and saveTime all read and rewrite. onCreate must load the label strings before building the
 * wheel lists, because every list label embeds the hour or minute suffix. In cross-day mode the
 * end-hour wheel gains next-day hours, and an end that falls before the start is saved as spanning
 * midnight.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.view.WheelView;

import app.track.PageTrack;
import app.util3.DateUtil2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.annotation.NonNull;

@PageTrack
public class AlarmTimePickerActivity extends BaseActivity {

	/**
	 * Kept as zero-padded "HH:mm"; every parser here splits on ':' and expects exactly two numeric
	 * parts.
	 */
	private String startTime = "00:00";
	private String endTime = "00:00";
	/**
	 * Weekday bitmask with bit 1 for Monday through bit 64 for Sunday; both 127 (all seven days)
	 * and 0 display as every day.
	 */
	private int weekFlag;
	/**
	 * Seconds since midnight from the intent; checkContent later recomputes them from the strings,
	 * which drops any leftover seconds.
	 */
	private int start;
	private int end;
	private RelativeLayout begin_time_layout, end_time_layout, date_layout;
	private LinearLayout start_layout, end_layout;
	private TextView startTimeText, endTimeText, date_text, cross_day_text;
	/**
	 * isStart records which picker the user opened last, so updateTime knows which side to adjust;
	 * isCrossDay marks an end time on the following day.
	 */
	private boolean isStart, isCrossDay;
	private WheelView start_hour, start_min, end_hour, end_min;
	private List<String> start_hour_list = new ArrayList<>();
	private List<String> start_min_list = new ArrayList<>();
	private List<String> end_hour_list = new ArrayList<>();
	private List<String> end_min_list = new ArrayList<>();
	private String hourStr;
	private String minuteStr;
	private String nextday;
	private String everyday,monday,tuesday,wednesday,thursday,friday,saturday,sunday;
	/**
	 * Next-day hours are offered on the end wheel only when both supportNextDay and CrossDayMode
	 * are true.
	 */
	private boolean supportNextDay = true;
	private boolean CrossDayMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false, R.layout.alarm_time_setting_layout);
		setTitleContent(R.string.scheduled_record_controller_time_span_label);
		setRightText(R.string.save_btn);
		// Must run before initList, whose labels append hourStr and minuteStr; until this call
		// those fields are null.
		initResource();
		initList();
		initView();
		initData();
	}

	/**
	 * Builds one label per value, so hour 7 becomes "7" plus the hour suffix and each label's list
	 * position equals its number; onClick relies on this when it selects a wheel item by the
	 * parsed hour or minute.
	 */
	private void initList() {
		for (int mHour = 0; mHour < 24; mHour++) {
			start_hour_list.add(String.valueOf(mHour)+hourStr);
		}
		for (int mMin = 0; mMin < 60; mMin++) {
			start_min_list.add(String.valueOf(mMin)+minuteStr);
		}
		for (int mHour = 0; mHour < 24; mHour++) {
			end_hour_list.add(String.valueOf(mHour)+hourStr);
		}
		for (int mMin = 0; mMin < 60; mMin++) {
			end_min_list.add(String.valueOf(mMin)+minuteStr);
		}
	}

	private void initResource() {
		everyday = getString(R.string.motion_setting_dayly_schedule_everyday_text);
		monday = getString(R.string.motion_setting_schedule_mon);
		tuesday = getString(R.string.motion_setting_schedule_tue);
		wednesday = getString(R.string.motion_setting_schedule_wed);
		thursday = getString(R.string.motion_setting_schedule_thu);
		friday = getString(R.string.motion_setting_schedule_fri);
		saturday = getString(R.string.motion_setting_schedule_sat);
		sunday = getString(R.string.motion_setting_schedule_sun);
		nextday = getString(R.string.client_next_day_tips);
		hourStr = getString(R.string.date_hour_label);
		minuteStr = getString(R.string.date_minute_label);
	}

	private void initView() {
		Intent intent = getIntent();
		// When extras are missing, the window defaults to 00:00 through 23:59:59, every day, not
		// crossing midnight.
		start = intent.getIntExtra("startTime", 0);
		end = intent.getIntExtra("endTime", 86399);
		weekFlag = intent.getIntExtra("weekFlag", 127);
		isCrossDay = intent.getBooleanExtra("isCrossDay", false);
		CrossDayMode = intent.getBooleanExtra("CrossDayMode", false);
		supportNextDay = intent.getBooleanExtra("supportNextDay", true);
		begin_time_layout = findViewById(R.id.begin_time_layout);
		end_time_layout = findViewById(R.id.end_time_layout);
		date_layout = findViewById(R.id.date_layout);
		start_layout = findViewById(R.id.start_layout);
		end_layout = findViewById(R.id.end_layout);
		startTimeText = findViewById(R.id.begin_time_text);
		endTimeText = findViewById(R.id.end_time_text);
		date_text = findViewById(R.id.date_text);
		cross_day_text = findViewById(R.id.cross_day_text);
		// The colon is stripped so the next-day tip can sit inside parentheses beside the end
		// time.
		String crossDay = getString(R.string.client_next_day_tips).replace(":", "");
		cross_day_text.setText("（"+crossDay+"）");
		begin_time_layout.setOnClickListener(this);
		end_time_layout.setOnClickListener(this);
		// The weekday row is shown, and made clickable, only in cross-day mode.
		if (CrossDayMode) {
			date_layout.setVisibility(View.VISIBLE);
			date_layout.setOnClickListener(this);
		} else {
			date_layout.setVisibility(View.GONE);
		}

		
		// 开始时间
		int startSec = start;
		// Example: 30600 seconds gives hour 8 and 510 total minutes, so the minute is 510 − 480 =
		// 30, giving "08:30".
		int startHour = startSec / 3600;
		startSec = startSec / 60;
		int startMinute = startSec - startHour * 60;
		// 结束时间
		int endSec = end == 86400 ? (end - 1) : end;
		int endHour = endSec / 3600;
		endSec = endSec / 60;
		int endMinute = endSec % 60;

		startTime = String.format(Locale.US, "%02d:%02d", startHour, startMinute);
		endTime = String.format(Locale.US, "%02d:%02d", endHour, endMinute);
		
		startTimeText.setText(startTime);
		endTimeText.setText(endTime);
		setEndTimeParams();
		// Besides filling the weekday text, this converts the formatted strings back into start
		// and end seconds.
		checkContent(weekFlag, date_text);
	}

	/**
	 * Fills textView with the weekday text for bitmask code, and also resets start and end to
	 * whole-minute seconds parsed from the strings. Each set bit appends its day name and a comma,
	 * and the final comma is cut off, so code 5 (bits 1 and 4) shows Monday,Wednesday.
	 */
	private void checkContent(int code, TextView textView) {
		String[] startTimes = startTime.split(":");
		String[] endTimes = endTime.split(":");

		start = Integer.parseInt(startTimes[0]) * 3600 + Integer.parseInt(startTimes[1]) * 60;
		end = Integer.parseInt(endTimes[0]) * 3600 + Integer.parseInt(endTimes[1]) * 60;

		// 0 is treated like 127, so an empty selection reads as every day.
		if (code == 127 || code == 0) {
			textView.setText(everyday);
		} else {
			if (code == 0) {
				code = 127;
			}
			StringBuffer sBuffer = new StringBuffer();
			if ((code & 1) > 0) {
				sBuffer.append(monday);
				sBuffer.append(",");
			}
			if ((code & 2) > 0) {
				sBuffer.append(tuesday);
				sBuffer.append(",");
			}
			if ((code & 4) > 0) {
				sBuffer.append(wednesday);
				sBuffer.append(",");
			}
			if ((code & 8) > 0) {
				sBuffer.append(thursday);
				sBuffer.append(",");
			}
			if ((code & 16) > 0) {
				sBuffer.append(friday);
				sBuffer.append(",");
			}
			if ((code & 32) > 0) {
				sBuffer.append(saturday);
				sBuffer.append(",");
			}
			if ((code & 64) > 0) {
				sBuffer.append(sunday);
				sBuffer.append(",");
			}
			textView.setText(sBuffer.substring(0, sBuffer.length() - 1));
		}

	}

	private void initData() {
		start_hour = (WheelView) findViewById(R.id.start_hour);
		start_min = (WheelView) findViewById(R.id.start_min);
		end_hour = (WheelView) findViewById(R.id.end_hour);
		end_min = (WheelView) findViewById(R.id.end_min);
		start_hour.setItems(start_hour_list);
		start_min.setItems(start_min_list);
		// Both wheels start on their first item; onClick moves them to the stored time when a
		// picker is opened.
		start_hour.setSeletion(0);
		start_min.setSeletion(0);
		start_hour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(final int selectedIndex, final String item) {
				ZJLog.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);
				String[] startTimes = startTime.split(":");
				// The listener's index is one past the list position, so index 1 is hour 0.
				int startHour = selectedIndex - 1;
				if (startTimes.length == 2) {
					// Zero padding keeps the "HH:mm" shape that updateTime's substring(0, 5) and
					// the time parser depend on.
					if (startHour < 10) {
						startTimes[0] = "0" + startHour;
					} else
						startTimes[0] = startHour + "";

					startTime = startTimes[0] + ":" + startTimes[1];
				}
				updateTime();
			}
		});

		start_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(final int selectedIndex, final String item) {
				ZJLog.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);
				String[] startTimes = startTime.split(":");
				int startMin = selectedIndex - 1;
				if (startTimes.length == 2) {
					if (startMin < 10) {
						startTimes[1] = "0" + startMin;
					} else
						startTimes[1] = startMin + "";

					startTime = startTimes[0] + ":" + startTimes[1];
				}
				updateTime();
			}
		});
		end_hour.setItems(end_hour_list);
		end_min.setItems(end_min_list);
		end_hour.setSeletion(0);
		end_min.setSeletion(0);

		end_hour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(final int selectedIndex, final String item) {
				ZJLog.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);

				String[] endtime = endTime.split(":");
				int endHour = 0;
				// Indices 1 to 24 are same-day hours. Higher indices land in the next-day entries
				// appended by updateEndTime, so index 26 means next-day hour 1 and sets
				// isCrossDay.
				if (selectedIndex > 24) {
					isCrossDay = true;
					endHour = selectedIndex - 25;
				} else {
					isCrossDay = false;
					endHour = selectedIndex - 1;
				}

				if (endtime.length == 2) {

					if (endHour < 10) {
						endtime[0] = "0" + endHour;
					} else
						endtime[0] = endHour + "";

					endTime = endtime[0] + ":" + endtime[1];
				}
				updateTime();
			}
		});

		end_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(final int selectedIndex, final String item) {
				ZJLog.d(TAG, "selectedIndex: " + selectedIndex + ", item: " + item);
				String[] endtimes = endTime.split(":");
				int endMin = selectedIndex - 1;
				if (endtimes.length == 2) {
					if (endMin < 10) {
						endtimes[1] = "0" + endMin;
					} else
						endtimes[1] = endMin + "";

					endTime = endtimes[0] + ":" + endtimes[1];
				}
				updateTime();
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.begin_time_layout:
			isStart = true;
			start_layout.setVisibility(View.VISIBLE);
			end_layout.setVisibility(View.GONE);
			String[] startTimes1 = startTime.split(":");
			if (startTimes1.length == 2) {
				start_hour.setSeletion(Integer.parseInt(startTimes1[0]));
				start_min.setSeletion(Integer.parseInt(startTimes1[1]));
			}

			break;
		case R.id.end_time_layout:
			isStart = false;
			start_layout.setVisibility(View.GONE);
			end_layout.setVisibility(View.VISIBLE);
			// Rebuilds the end-hour list first, so the next-day entries for the current start hour
			// exist before the wheel is positioned.
			updateEndTime();
			String[] endTimes1 = endTime.split(":");
			if (endTimes1.length == 2) {
				String end = endTimes1[0];
				// Strips a leading zero ("07" becomes "7") to match the unpadded labels built in
				// initList.
				if (Integer.parseInt(end) < 10) {
					end = String.valueOf(Integer.parseInt(end));
				}
				end = end + hourStr;
				if (end_hour_list.contains(end)) {
					// A cross-day end is looked up among the next-day labels, which carry the
					// nextday prefix.
					if (isCrossDay) {
						end = nextday + end;
					}
					int endHourSection = end_hour_list.indexOf(end);
					end_hour.setSeletion(endHourSection);
				}
				end_min.setSeletion(Integer.parseInt(endTimes1[1]));
			}
			break;
		case R.id.back_layout:
			finish();
			break;
		case R.id.date_layout:
			Intent intent = new Intent(AlarmTimePickerActivity.this, AlarmDateActivity.class);
			// 0 is sent as 127, so the weekday screen opens with all days selected.
			if (weekFlag == 0) {
				weekFlag = 127;
			}
			intent.putExtra("weekFlag", weekFlag);
			startActivityForResult(intent, 8009);
			break;
		case R.id.option_layout:
			saveTime();
			break;
		}
	}

	/**
	 * Validates the window and, only if it passes, returns result code 1001 carrying weekFlag,
	 * start and end in seconds, and the cross-day flag.
	 */
	private void saveTime() {

		String[] startTimes = startTime.split(":");
		String[] endTimes = endTime.split(":");
		int startInt = Integer.parseInt(startTimes[0]) * 3600 + Integer.parseInt(startTimes[1]) * 60;
		int endInt = Integer.parseInt(endTimes[0]) * 3600 + Integer.parseInt(endTimes[1]) * 60;
		if (isCrossDay) {
			// Across midnight, the duration is end + 86400 − start and must stay under a day.
			// Start 22:00 (79200) with end 06:00 (21600) gives 28800 and is accepted; end 23:00
			// (82800) gives 90000 and is rejected.
			if ((endInt + 86400) - startInt >= 86400) {
				showToast(R.string.client_alarm_time_less_than_24_hours);
				return;
			}
		} else {
			// A same-day window needs an end strictly after the start, so equal times are
			// rejected.
			if (endInt <= startInt) {
				showToast(R.string.client_alarm_time_end_less_than_start);
				return;
			}
		}
		Intent intent = new Intent();
		intent.putExtra("weekFlag", weekFlag);
		intent.putExtra("startTime", startInt);
		intent.putExtra("endTime", endInt);
		intent.putExtra("isCrossDay", isCrossDay);
		setResult(1001, intent);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 8009:
			if (resultCode == RESULT_OK) {
				// A missing flag reads as 0, which checkContent shows as every day.
				weekFlag = data.getIntExtra("weekFlag", 0);
				checkContent(weekFlag, date_text);
			}
			break;
		default:
			break;
		}
	}

	private void updateTime() { // 更新其他联动的时间控件，使其合理化
		long starttime = DateUtil2.parseHourMinuteMillis(startTime);
		long endtime = DateUtil2.parseHourMinuteMillis(endTime);
		long maxTime = DateUtil2.parseHourMinuteMillis("23:59");
		long minTime = DateUtil2.parseHourMinuteMillis("00:00");
		// If the edited side leaves the end at or before the start on the same day, the other side
		// is moved ten minutes away. The end becomes start + 10 min, or 23:59 when the start is
		// past 23:49. The start becomes end − 10 min, or 00:00 when the end is at or before 00:10.
		if (isStart) {
			startTimeText.setText(startTime.substring(0, 5));
			if (endtime <= starttime && !isCrossDay) {
				if (starttime < maxTime - 1000 * 60 * 10) {
					endTime = DateUtil2.formatHourMinuteOrDefault(starttime + 1000 * 60 * 10);
					endTimeText.setText(endTime);
				} else if (starttime > maxTime - 1000 * 60 * 10) {
					endTime = "23:59";
					endTimeText.setText(endTime);
				}
			}
		} else {
			endTimeText.setText(endTime.substring(0, 5));
			if (endtime <= starttime && !isCrossDay) {
				if (endtime > minTime + 1000 * 60 * 10) {
					startTime = DateUtil2.formatHourMinuteOrDefault(endtime - 1000 * 60 * 10);
					startTimeText.setText(startTime);
				} else {
					startTime = "00:00";
					startTimeText.setText(startTime);
				}
				// The start has changed, so the next-day part of the end-hour list is rebuilt for
				// the new start hour.
				updateEndTime();
			}
		}
		// Runs after every change so the next-day label follows isCrossDay.
		setEndTimeParams();
	}

	/**
	 * Regenerates the end-hour labels: 24 same-day hours, plus one next-day label for each hour
	 * before the start hour when the start hour is above 0 and both cross-day flags are set. A
	 * start of 08:xx gives 24 + 8 = 32 items, the last being next-day hour 7.
	 */
	private void updateEndTime() { // 更新联动的时间控件，使其合理化
		String[] startTimes = startTime.split(":");
		if (startTimes.length == 2) {
			int startHour = Integer.parseInt(startTimes[0]);
			int startMin = Integer.parseInt(startTimes[1]);
			if (startHour > 0) {
				end_hour_list.clear();
				for (int mHour = 0; mHour < 24; mHour++) {
					end_hour_list.add(String.valueOf(mHour)+hourStr);
				}
				if (CrossDayMode && supportNextDay) {
					for (int mHour = 0; mHour < startHour; mHour++) {
						end_hour_list.add(nextday+String.valueOf(mHour)+hourStr);
					}
				}
				end_hour.clearItems();
				end_hour.setItems(end_hour_list);
			} else if (startHour == 0) {
				end_hour_list.clear();
				for (int mHour = 0; mHour < 24; mHour++) {
					end_hour_list.add(String.valueOf(mHour)+hourStr);
				}
				end_hour.clearItems();
				end_hour.setItems(end_hour_list);
			}
		}
	}

	private void setEndTimeParams() {
		if (isCrossDay) {
			cross_day_text.setVisibility(View.VISIBLE);
		} else {
			cross_day_text.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void rightClick(@NonNull View v) {
		saveTime();
	}
	
	@Override
	public void appBackgroudFinish() {
		finish();
	}
}

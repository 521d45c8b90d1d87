/*
 * Starts record downloads and record queries for the one device whose id is fixed at construction,
 * all through the NativeMedia singleton. Each download gets an id from the native call, wraps it
 * with a progress callback in a BaseTask, registers that task with NativeInternal under the id and
 * sets the static NativeInternal.downloading flag. Calendar and list queries instead hand BaseTask
 * an IRequestCallback whose onStartRequest makes the native query with this device id, together
 * with the caller's result callback. Overloads without an index or day fill in 0 or today.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;

public class ZJViewerRecordImpl implements IZJViewerRecord {

  /**
   * Device id passed to every native call this object makes.
   */
  private String deviceId;

  public ZJViewerRecordImpl(String did) {
    this.deviceId = did;
  }

  @Override
  public ITask downloadCloudRecord(String startTime, String endTime, int index, String filePath,
      IDownloadProgressCallback callback) {
    // The returned id names this download from then on: it keys the NativeInternal callback
    // registration and is the id later passed to closeStream.
    final int downId = NativeMedia.getInstance()
        .downloadCloudRecord(this.deviceId, index, startTime, endTime, filePath);
    // Cloud downloads get a wrapping callback, unlike local and Ex downloads, so completion is
    // handled here as well as reported to the caller.
    BaseTask task = new BaseTask(downId, BaseTask.TASK_TYPE_DOWNLOAD_VIDEO, new IDownloadProgressCallback() {
      @Override
      public void onDownloadProgress(int current, int total) {
        callback.onDownloadProgress(current, total);
        // Completion is detected when current reaches or exceeds total, e.g. 100 of 100; the
        // caller sees that progress first, then the flag is cleared, the registration removed and
        // the stream for downId closed.
        if (current >= total) {
          NativeInternal.downloading = false;
          NativeInternal.getInstance().removeCallback(downId);
          ZJViewerSdk.getInstance().getStreamInstance().closeStream(downId);
        }
      }

      @Override
      public void onError(int briefCode) {
        // Errors are only forwarded; the registration and the downloading flag stay as they are.
        callback.onError(briefCode);
      }
    });
    // Registration can only happen after the native call has returned the id, since the task is
    // found under that id.
    NativeInternal.getInstance().addCallback(downId, task);
    NativeInternal.downloading = true;
    return task;
  }

  /**
   * Overloads without an index pass 0 as the index.
   */
  @Override
  public ITask downloadCloudRecord(String startTime, String endTime, String filePath,
      IDownloadProgressCallback callback) {
    return downloadCloudRecord(startTime, endTime, 0, filePath, callback);
  }

  @Override
  public ITask downloadLocalRecord(String startTime, String endTime, int index, String filePath,
      IDownloadProgressCallback callback) {
    final int downId = NativeMedia.getInstance()
        .downloadLocalRecord(this.deviceId, index, startTime, endTime, filePath);
    // The caller's callback is given to the task directly, with no completion handling added here.
    BaseTask task = new BaseTask(downId, BaseTask.TASK_TYPE_DOWNLOAD_VIDEO, callback);
    NativeInternal.getInstance().addCallback(downId, task);
    NativeInternal.downloading = true;
    return task;
  }
  @Override
  public ITask downloadLocalRecord(String startTime, String endTime, String filePath,
      IDownloadProgressCallback callback) {
    return downloadLocalRecord(startTime, endTime, 0, filePath, callback);
  }

  @Override
  public ITask downloadRecordEx(String startTime, String endTime, String filePath,
      IDownloadProgressCallback callback) {
    return downloadRecordEx(startTime, endTime, 0, filePath, callback) ;
  }

  @Override
  public ITask downloadRecordEx(String startTime, String endTime, int index, String filePath,
      IDownloadProgressCallback callback) {
    final int downId = NativeMedia.getInstance()
        .downloadRecordEx(this.deviceId, index, startTime, endTime, filePath);
    BaseTask task = new BaseTask(downId, BaseTask.TASK_TYPE_DOWNLOAD_VIDEO, callback);
    NativeInternal.getInstance().addCallback(downId, task);
    NativeInternal.downloading = true;
    return task;
  }

  @Override
  public ITask getCloudRecordCalendar(final String day, IRecordCalendarCallback callback) {
    BaseTask task = new BaseTask();
    // The native query is not run here; it is wrapped in onStartRequest, whose int result goes to
    // the task along with the caller's calendar callback.
    task.startRequest(new IRequestCallback() {
      @Override
      public int onStartRequest() {
        // 0 is passed in the index position, as in the cloud list and local calendar queries.
        return NativeMedia.getInstance().getCloudRecordCalendar(deviceId, 0, day);
      }
    }, callback);
    return task;
  }

  /**
   * The date is formatted in the default time zone, with US locale so the digits stay ASCII.
   */
  @Override
  public ITask getCloudRecordCalendar(IRecordCalendarCallback callback) {
    // Without a day, the calendar is asked for from today.
    String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    return getCloudRecordCalendar(today, callback);
  }

  @Override
  public ITask getCloudRecordList(final String day, IRecordListCallback callback) {
    BaseTask task = new BaseTask();
    task.startRequest(new IRequestCallback() {
      @Override
      public int onStartRequest() {
        return NativeMedia.getInstance().getCloudRecordList(deviceId, 0, day);
      }
    }, callback);
    return task;
  }

  @Override
  public ITask getLocalRecordCalendar(String startDay, IRecordCalendarCallback callback) {
    // Delegates with an empty string as the end day.
    return getLocalRecordCalendar(startDay, "", callback);
  }

  @Override
  public ITask getLocalRecordCalendar(final String startDay, final String endDay,
      IRecordCalendarCallback callback) {
    BaseTask task = new BaseTask();
    task.startRequest(new IRequestCallback() {
      @Override
      public int onStartRequest() {
        return NativeMedia.getInstance()
            .getLocalRecordCalendar(deviceId, 0, startDay, endDay);
      }
    }, callback);
    return task;
  }

  @Override
  public ITask getLocalRecordList(final String startTime, final int maxShowDay,
      IRecordListCallback callback) {
    BaseTask task = new BaseTask();
    task.startRequest(new IRequestCallback() {
      @Override
      public int onStartRequest() {
        // Devices that DeviceAbilityTools reports as having multiple cameras get 0xFFFF in the
        // index position instead of 0; the check sits inside onStartRequest, so it reflects the
        // device's abilities when that runs, not at this call.
        return NativeMedia.getInstance()
            .getLocalRecordList(deviceId,
                DeviceAbilityTools.INSTANCE.hasMultipleCamera(deviceId) ? 0xFFFF : 0, startTime,
                maxShowDay);
      }
    }, callback);
    return task;
  }
}

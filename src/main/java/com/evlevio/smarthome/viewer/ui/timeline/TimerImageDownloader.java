/*
 * Downloads a list of timeline images one at a time on a background thread and stores each saved
 * file's local path in a caller-supplied map, keyed by the image time rounded down to the minute.
 * startDownload stores the list, map and callback, resets the counters and starts the worker. The
 * worker sends one request, then waits until that request's callback runs isDownloadComplete. That
 * method advances index, reports integer percent progress, and either lets the next request go or
 * stops the thread once every image has answered. destroy cancels the recorded requests and resets
 * the state.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimerImageDownloader {

    private String TAG = "TimerImageDownloader";

    private final Object lock = new Object();
    private Thread thread;
    /**
     * Position in timelineIconList of the image being requested; only isDownloadComplete advances
     * it, so it also counts answered requests.
     */
    private int index;
    private List<ImageBean> timelineIconList = new ArrayList<>();
    private Map<String, String> timeImageMap;//key:image time value:local path
    private IZJViewerImage zjViewerImage;
    /**
     * Images still awaiting an answer; startDownload sets it to the list size, and reaching zero
     * or below stops the worker.
     */
    private int totalSize;
    /**
     * Every request sent so far; startDownload cancels these but keeps them here, and only destroy
     * empties the list.
     */
    private List<ITask> imgTaskList = new ArrayList<>();
    private boolean pause = true;
    private DownloadCallback downloadCallback;
    /**
     * Gate between requests: the worker sets it false before each request and waits while it stays
     * false; isDownloadComplete sets it true after both success and error.
     */
    private boolean lastDownloadSuccess = true;


    public TimerImageDownloader(String fileKey) {
        zjViewerImage = ZJViewerSdk.getInstance().newImageInstance(fileKey);
    }

    private void onPause() {
        synchronized (lock) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void initThread() {
        // An existing worker is kept, so a second startDownload while it runs changes the data it
        // reads instead of starting another thread.
        if (thread != null) {
            return;
        }
        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The loop ends when stop interrupts this thread; an interrupt during the
                    // sleep below throws InterruptedException into the catch instead.
                    while (!Thread.currentThread().isInterrupted()) {
                        // wait until the previous image has finished downloading
                        if (!lastDownloadSuccess) {
                            Thread.sleep(5);
                            continue;
                        }
                        lastDownloadSuccess = false;
                        // Past the end, totalSize is already zero or below, so this extra
                        // isDownloadComplete call always runs stop before the loop returns.
                        if (index >= timelineIconList.size()) {
                            isDownloadComplete();
                            return;
                        }
                        final ImageBean imageBean = timelineIconList.get(index);
                        ITask task = zjViewerImage.downloadLocalImage(imageBean.getImageName(), new IImageLocalCallback() {
                            @Override
                            public void onError(int errorCode) {
                                ZJLog.e(TAG, "downloadImage onError index: " + index + ",errorCode:" + errorCode);
                                isDownloadComplete();
                            }

                            @Override
                            public void onSuccess(String path) {
                                String date;
                                // Right-to-left layouts skip conversion: the first 17 characters
                                // of a "yyyy-MM-dd HH:mm:ss" time cover everything up to the
                                // seconds, and "00" replaces the seconds; a shorter string gives
                                // an empty key.
                                if (ZJUtil.isRtl()) {
                                    try {
                                        date = imageBean.getImageTime().substring(0, 17) + "00";
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        date = "";
                                    }
                                } else {
                                    // The output pattern fixes seconds at 00, so images within one
                                    // minute share a key and the later answer overwrites the
                                    // earlier path.
                                    date = ZJUtil.dateString2dateStringGMT(imageBean.getImageTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:00");
                                }
                                timeImageMap.put(date, path);
                                isDownloadComplete();
                            }
                        });
                        imgTaskList.add(task);
                    }
                    ZJLog.e(TAG, "stop download thread");
                } catch (Exception e) {
                    // Any failure, including an interrupt during the sleep, stops the worker
                    // without calling downloadCallback.
                    stop();
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        thread.setName("TimerDownloader");
    }

    /**
     * Runs once per answered request, and once more from the worker at the end. Progress is index
     * over the list size as a truncated percent: index 3 of 8 gives 37.5, reported as 37.
     */
    private void isDownloadComplete() {
        totalSize--;
        index++;
        int progress = (int) (index / (float) timelineIconList.size() * 100);
        downloadCallback.onDownloadComplete(progress);
        if (totalSize <= 0) {
            stop();
            ZJLog.e(TAG, "downloadImage: complete! ######################## index:" + index + ",totalSize:" + totalSize);
        } else {
            lastDownloadSuccess = true;
        }
    }

    private void stop() {
        ZJLog.i(TAG, "stop");
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
            thread = null;
        }
    }


    public void pauseThread() {
    }

    public void resumeThread() {
    }

    public void destroy() {
        try {
            ZJLog.i(TAG, "destroy");
            stop();
            if (imgTaskList != null && imgTaskList.size() > 0) {
                for (ITask task : imgTaskList) {
                    task.cancelRequest();
                }
                imgTaskList.clear();
            }
            // timelineIconList is the very list passed to startDownload, so this also empties the
            // caller's list.
            if (timelineIconList != null) {
                timelineIconList.clear();
            }
            totalSize = 0;
            index = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startDownload(List<ImageBean> list, Map<String, String> timeImageMap, DownloadCallback downloadCallback) {
        // Bad input returns silently, with no callback, and any running worker keeps going.
        if (list == null || list.size() == 0 || timeImageMap == null || downloadCallback == null) {
            return;
        }
        this.timelineIconList = list;
        this.timeImageMap = timeImageMap;
        this.downloadCallback = downloadCallback;
        if (imgTaskList != null && imgTaskList.size() > 0) {
            for (ITask task : imgTaskList) {
                task.cancelRequest();
            }
        }
        totalSize = list.size();
        this.timeImageMap.clear();
        this.index = 0;
        ZJLog.e(TAG, "downloadImage: start ---------------------------- totalSize: " + totalSize + ",index:" + index);

        // Opens the gate so the worker, whether new or already running, sends the first request.
        lastDownloadSuccess = true;
        initThread();
    }

    public interface DownloadCallback {
        void onDownloadComplete(int progress);
    }

}

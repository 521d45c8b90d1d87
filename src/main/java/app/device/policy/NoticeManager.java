/*
 * Holds the current system announcement and the app and device version notices in a lazily created
 * singleton, and expires the announcement on a background Timer. Setting a non-null announcement
 * starts a check that runs at once and then every minute. When the end time is reached, the check
 * notifies the registered listener, clears the announcement and stops itself.
 */
package app.device.policy;

import com.torrelia.care.modelBean.AppVersionNotice;
import com.torrelia.care.modelBean.DeviceVersionNotice;
import com.torrelia.care.modelBean.SystemAnnounceNotice;

import app.util3.DateUtil2;

import java.util.Timer;
import java.util.TimerTask;

public class NoticeManager {

    private static NoticeManager instance;

    private Timer timer;

    /**
     * Creation is lazy and unsynchronized, so a single instance results only when first calls come
     * from one thread.
     */
    public static NoticeManager getInstance() {
        if (instance == null) {
            instance = new NoticeManager();
        }
        return instance;
    }

    private SystemAnnounceNotice systemNotice;

    private AppVersionNotice appVersionNotice;

    private DeviceVersionNotice deviceVersionNotice;

    private NoticeManager() {
        timer = new Timer();
    }


    public void clearSystemNotice() {
        systemNotice = null;
    }


    public AppVersionNotice getAppVersionNotice() {
        return appVersionNotice;
    }

    public DeviceVersionNotice getDeviceVersionNotice() {
        return deviceVersionNotice;
    }

    public void setAppVersionNotice(AppVersionNotice appVersionNotice) {
        this.appVersionNotice = appVersionNotice;
    }

    private ExpireListener listener;

    public void setListener(ExpireListener listener) {
        this.listener = listener;
    }

    public void setDeviceVersionNotice(DeviceVersionNotice deviceVersionNotice) {
        this.deviceVersionNotice = deviceVersionNotice;
    }


    public void setSystemNotice(SystemAnnounceNotice systemNotice) {
        if (systemNotice != null) {
            timer.schedule(new ExpiryCheckTask(), 0, 60 * 1000);
        }
        this.systemNotice = systemNotice;
    }


    public SystemAnnounceNotice getSystemNotice() {
        return systemNotice;
    }


    private class ExpiryCheckTask extends TimerTask {
        @Override
        public void run() {
            // Reads the field at run time, so it checks whichever notice is current rather than
            // the one passed when the task was scheduled; a cleared notice makes the run do
            // nothing.
            if (systemNotice != null) {
                SystemAnnounceNotice.Content content = systemNotice.getContent();
                String nowTime = DateUtil2.getCurrentDateTime();
                // Compares date-time strings lexicographically, which orders them correctly only
                // when both use the same fixed-width format; an equal time counts as expired.
                int value = nowTime.compareTo(content.getEndTime());
                if (value >= 0) {
                    if (listener != null) {
                        listener.onExpired();
                    }
                    clearSystemNotice();
                    cancel();
                }
            }
        }
    }

    public interface ExpireListener {
        void onExpired();
    }


}

/*
 * AndroidViewModel holding the grouping screen's state: public flags, a repository, a listener,
 * and cached device and group lists. loadDeviceList fills deviceBeans from the repository, and
 * loadGroupsByUuid fills groupBeans from LitePal rows matching a uuid. findGroupBean and
 * hasDeviceAt read only groupBeans, so they report nothing until loadGroupsByUuid has run with a
 * non-empty uuid.
 */
package com.torrelia.grouping.ui;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import androidx.annotation.NonNull;

import com.torrelia.framwork.bean.DeviceConfig;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import app.device2.DeviceListManager;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import devicegroup.GroupUpdateListener;

public class GroupingViewModel extends AndroidViewModel {
    public boolean refreshing;
    public boolean deleting;
    public boolean saving;
    public boolean deviceLoaded;
    public boolean groupChanged;
    public boolean needsRefresh;
    public DeviceListManager repository;
    public GroupUpdateListener callback;
    public  List<LocalDataGroupBean> groupBeans;
    public List<ListDeviceBean> deviceBeans;
    public DeviceConfig deviceConfig;
    public String uuid;

    /**
     * Takes the repository as a parameter so a caller can supply one; the one-argument form passes
     * the shared DeviceListManager instance.
     */
    public GroupingViewModel(@NonNull Application application, DeviceListManager repository) {
        super(application);
        this.repository = repository;
    }

    /** The form a ViewModelProvider builds, on the shared device list. */
    public GroupingViewModel(@NonNull Application application) {
        this(application, DeviceListManager.getInstance());
    }
    /**
     * Matches on each bean's selectNum, not its list position, and returns the first match.
     * Returns null when groupBeans is unset or no bean matches. Every compared bean is logged at
     * error level.
     */
    public LocalDataGroupBean findGroupBean(int index) {
        if (groupBeans != null) {
            for (LocalDataGroupBean bean : groupBeans) {
                Log.e("getCreentbean", "bean.getSelectNum()===" + bean.getSelectNum() + "  index===" + index);
                if (bean.getSelectNum() == index) {
                    return bean;
                }
            }
        }
        return null;
    }

    public void onViewAction(View v, String uuid) {
    }

    public List<ListDeviceBean> loadDeviceList() {
        // Passes withOnlineFirst=true to getSortedDevices; the returned list replaces the
        // deviceBeans cache.
        boolean withOnlineFirst = true;
        deviceBeans = repository.getSortedDevices(withOnlineFirst);
        return deviceBeans;
    }

    public List<LocalDataGroupBean> loadGroupsByUuid(String uuid) {
        // An empty or null uuid returns a new empty list and leaves groupBeans unchanged;
        // otherwise the query result is cached in groupBeans and returned.
        if (!TextUtils.isEmpty(uuid)) {
            groupBeans = LitePal.where("uuid = ?", uuid).find(LocalDataGroupBean.class);
            return groupBeans;
        }
        return new ArrayList<>();
    }

    /**
     * index is 1-based: index 3 reads groupBeans.get(2), and the size check lets index reach size.
     * The result is true only when that row exists and has a non-empty device ID.
     */
    public boolean hasDeviceAt(int index) {
        if (groupBeans != null && groupBeans.size() >= index) {
            LocalDataGroupBean bean = groupBeans.get(index - 1);
            if (bean == null) return false;
            return !TextUtils.isEmpty(bean.getDeviceID());
        }
        return false;
    }
}

/*
 * Listener given a list of ad notice beans whenever notices arrive; it has no error method.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.AdNoticeBean;

import java.util.List;

public interface IAdNoticeListener extends IBaseListener {
    void onAdNotice(List<AdNoticeBean> adNoticeList);
}

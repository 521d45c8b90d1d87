/*
 * Listener receiving one system notice as a SystemNoticeBean each time.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean;

public interface ISystemNoticeListener extends IBaseListener {
    void onSystemNotice(SystemNoticeBean notice);
}

/*
 * Listener told of a 4G package notice for one device in one group, with the kind given as an
 * I4GNoticeType.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.I4GNoticeType;

public interface I4GPackageNoticeListener extends IBaseListener {
    void on4GPackageNotice(String groupId, String deviceId, I4GNoticeType noticeType);
}

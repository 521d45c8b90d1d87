/*
 * Result callback with an open id, the push status as a WeChatPushStatusEnum, and a content
 * string.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum;

public interface IWeChatCurStatusCallback extends IBaseCallback {
    void onSuccess(String openId, WeChatPushStatusEnum status, String content);
}

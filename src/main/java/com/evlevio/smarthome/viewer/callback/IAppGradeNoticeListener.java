/*
 * A listener that receives a notice type code and the notice as JSON text.
 */
package com.evlevio.smarthome.viewer.callback;


import org.jetbrains.annotations.NotNull;

public interface IAppGradeNoticeListener extends IBaseCallback {
    void onAppGradeNotice(int type, @NotNull String noticeJson);
}

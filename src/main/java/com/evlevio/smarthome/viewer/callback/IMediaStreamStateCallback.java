/*
 * Both outcomes carry a stream id, a VOD type and a code, and implementers must also supply the
 * single-code onError inherited from IBaseCallback.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.VODTypeEnum;

public interface IMediaStreamStateCallback extends IBaseCallback {
    void onSuccess(int streamId, VODTypeEnum vodType, int errorCode);
    void onError(int streamId, VODTypeEnum vodType, int errorCode);
}

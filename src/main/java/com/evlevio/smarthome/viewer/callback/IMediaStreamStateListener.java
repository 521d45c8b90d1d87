/*
 * Listener told of a state change on one stream, identified by its id and VOD type.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.VODTypeEnum;

public interface IMediaStreamStateListener extends IBaseListener {
    void onMediaStreamState(int streamId, VODTypeEnum vodType);
}

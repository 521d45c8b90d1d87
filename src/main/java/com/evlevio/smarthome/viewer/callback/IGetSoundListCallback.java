/*
 * Result callback with the sound total, the number left and the list of RingFileBn entries.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.RingFileBn;

import java.util.List;

public interface IGetSoundListCallback extends IBaseCallback {
    void onGetSoundList(int soundTotal, int soundLeft, List<RingFileBn> soundList);
}

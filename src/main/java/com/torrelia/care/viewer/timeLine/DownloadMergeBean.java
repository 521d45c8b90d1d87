/*
 * Pairs a camera id with the media file that a download is saved to. Equality and hashing use only
 * camId, so in hash-based collections two beans for the same camera count as duplicates whatever
 * their file.
 */
package com.torrelia.care.viewer.timeLine;

import com.evlevio.smarthome.viewer.bean.config.MediaFileBean;

import java.util.Objects;

public class DownloadMergeBean {

    public int camId;
    public MediaFileBean saveMediaFilePath;

    public DownloadMergeBean(int camId, MediaFileBean saveMediaFilePath) {
        this.camId = camId;
        this.saveMediaFilePath = saveMediaFilePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadMergeBean)) {
            return false;
        }
        DownloadMergeBean that = (DownloadMergeBean) o;
        // saveMediaFilePath is ignored on purpose, which keeps equals consistent with hashCode
        // below.
        return camId == that.camId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(camId);
    }

    @Override
    public String toString() {
        return "DownloadMergeBean{" +
                "camId=" + camId +
                ", saveMediaFilePath=" + saveMediaFilePath +
                '}';
    }
}

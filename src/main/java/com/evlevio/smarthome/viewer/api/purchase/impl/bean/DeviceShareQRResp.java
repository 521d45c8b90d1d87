/*
 * Answer of HttpService.createDeviceShareQR. The links sit in a list under data.bring, each one a
 * LinkBean. data and bring stay null when the answer leaves them out, so callers check both before
 * reading.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

import java.util.List;

/**
 * The share QR answer: the links of the code, under data.bring.
 */
public class DeviceShareQRResp extends CodeResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BringBean> bring;

        public List<BringBean> getBring() {
            return bring;
        }

        public void setBring(List<BringBean> bring) {
            this.bring = bring;
        }

        public static class BringBean extends LinkBean {
        }
    }
}

/*
 * Answer of HttpService.createOwnerChangeQR. Unlike the share answer, the link list sits directly
 * under data, which is null when absent.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

import java.util.List;

/**
 * The owner-change QR answer: the links of the code.
 */
public class OwnerChangeQRResp extends CodeResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends LinkBean {
    }
}

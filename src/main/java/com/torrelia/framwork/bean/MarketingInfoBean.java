/*
 * Mutable pair that bundles an image-title bean with a pay-info bean, filled through the no-arg
 * constructor and setters.
 */
package com.torrelia.framwork.bean;

import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.framwork.network.model.PayInfoBean;

public class MarketingInfoBean {
    private ImageTitleBean imageTitleBean;
    private PayInfoBean payInfoBean;

    public MarketingInfoBean() {
    }

    @Override
    public String toString() {
        // Each field's own toString is concatenated, so unset fields appear as null.
        return "MarketingInfoBean{" +
                "imageTitleBean=" + imageTitleBean +
                ", payInfoBeans=" + payInfoBean +
                '}';
    }

    public ImageTitleBean getImageTitleBean() {
        return imageTitleBean;
    }

    public PayInfoBean getPayInfoBean() {
        return payInfoBean;
    }

    public void setImageTitleBean(ImageTitleBean imageTitleBean) {
        this.imageTitleBean = imageTitleBean;
    }

    public void setPayInfoBean(PayInfoBean payInfoBean) {
        this.payInfoBean = payInfoBean;
    }
}

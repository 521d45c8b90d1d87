/*
 * Base of the link items in both QR answers. rel and href stay null when a link in the JSON leaves
 * them out.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * A link in a platform answer: rel names it ("self" is the one the SDK uses), href is the address.
 */
public class LinkBean {
    private String rel;
    private String href;

    public String getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}

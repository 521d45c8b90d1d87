/*
 * Read-only holder of one resource url string, which is null until the field is filled.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A resource (picture) of an event, by its url.
 */
public class ResourceBean {
    private String resourceUrl;

    public ResourceBean() {
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
}

/*
 * Lists what a device offers: event entries and algorithm services. serviceList has no setter, so
 * it comes only from parsing, and either list is null until filled.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * The algorithm events and services a device supports.
 */
public class AlgorithmInfoBean {
    private List<EventInfBean> eventIdList;
    private List<AlgorithmServiceBean> serviceList;

    public AlgorithmInfoBean() {
    }

    public List<EventInfBean> getEventIdList() {
        return eventIdList;
    }

    public void setEventIdList(List<EventInfBean> eventIdList) {
        this.eventIdList = eventIdList;
    }

    public List<AlgorithmServiceBean> getServiceList() {
        return serviceList;
    }
}

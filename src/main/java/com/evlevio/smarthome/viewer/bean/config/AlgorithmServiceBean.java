/*
 * A service's status and open flag play no part in equality, so a list or set treats beans with
 * the same serviceId as one.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * An algorithm service of a device; two beans are equal when their service ids are.
 */
public class AlgorithmServiceBean {
    private int status;
    private int serviceId;
    private int openFlag;

    public AlgorithmServiceBean() {
    }

    public AlgorithmServiceBean(int status, int serviceId) {
        this.status = status;
        this.serviceId = serviceId;
    }

    public int getStatus() {
        return status;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlgorithmServiceBean)) {
            return false;
        }
        // For example, status 1 with serviceId 5 equals status 0 with serviceId 5. hashCode
        // returns serviceId, so hash sets agree with equals.
        return serviceId == ((AlgorithmServiceBean) o).serviceId;
    }

    @Override
    public int hashCode() {
        return serviceId;
    }
}

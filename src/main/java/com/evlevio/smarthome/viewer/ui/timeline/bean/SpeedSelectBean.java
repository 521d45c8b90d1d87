/*
 * A mutable speed option whose selected flag changes in place through setSelect. There is no
 * equals, so two beans with the same speed are still distinct objects.
 */
package com.evlevio.smarthome.viewer.ui.timeline.bean;

/**
 * A playback speed choice: the speed (1 normal, 100 smart) and whether it is the current one.
 */
public class SpeedSelectBean {
    private int speed;
    private boolean select;

    public SpeedSelectBean(int speed, boolean select) {
        this.speed = speed;
        this.select = select;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

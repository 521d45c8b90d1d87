package com.torrelia.framwork.view;

/**
 * A point of a detection or privacy area on the screen, in pixels.
 */
public class HmPoint {
    private float x;
    private float y;

    public HmPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}

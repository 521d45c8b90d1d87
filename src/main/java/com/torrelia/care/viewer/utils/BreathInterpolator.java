/*
 * Maps animation time through half a sine wave, so 0 gives 0, 0.5 gives 1 and 1 gives about 0.
 */
package com.torrelia.care.viewer.utils;

import android.view.animation.Interpolator;

/**
 * A breathing curve: rises from 0 to 1 and falls back to 0 over one cycle, eased at both ends.
 */
public class BreathInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) Math.sin(Math.PI * input);
    }
}

/*
 * Stand-in for the native side of NativeInternal, which is not rebuilt: init and destroy only.
 * The native core's calls back into NativeInternal are made by NativeCoreState.deliver.
 */
package com.evlevio.smarthome.viewer.business.impl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(NativeInternal.class)
public class ShadowNativeInternal {

    @Implementation
    protected int init() {
        return 0;
    }

    @Implementation
    protected int destroy() {
        return 0;
    }

    /** How many of the native core's calls back into NativeInternal are on their way (posted, not yet made). */
    public static int pendingCallbacks() {
        return NativeCoreState.pending.get();
    }
}

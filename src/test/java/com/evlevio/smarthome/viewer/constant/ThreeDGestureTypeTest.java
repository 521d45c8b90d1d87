/*
 * Checks that getThreeDType maps codes 0, 1 and 2 to NONSUPPORT, THREE_D_CENTER and
 * THREE_D_POSITION.
 */
package com.evlevio.smarthome.viewer.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The 3D gesture a device reports, as its type. */
public class ThreeDGestureTypeTest {

    @Test
    public void eachGestureCodeGivesItsOwnType() {
        assertEquals(ThreeDGestureType.NONSUPPORT, ThreeDGestureType.getThreeDType(0));
        assertEquals(ThreeDGestureType.THREE_D_CENTER, ThreeDGestureType.getThreeDType(1));
        assertEquals(ThreeDGestureType.THREE_D_POSITION, ThreeDGestureType.getThreeDType(2));
        // A code past the known ones gives -1.
        assertEquals(-1, ThreeDGestureType.getThreeDType(3));
    }
}

/*
 * Holds the integer IDs of value-added services as constants, in the range 300000 to 300043, plus
 * one fixed list built from 25 of them. The list is filled once in the static initializer when the
 * class loads, and is read back through the getter on the shared INSTANCE. Six of the IDs are not
 * in the list: AD_FREE_SERVICE, HUMAN_DETECT, MOTION, NOTE_SERVICE, WEBRTC_ALEXA and
 * WEBRTC_GOOGLE_HOME.
 */
package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import androidx.annotation.NonNull;


public final class ServiceTypeID {
    /**
     * The IDs are all distinct, so one ID picks out exactly one service name, and a list lookup by
     * ID cannot match two names.
     */
    public static final int AD_FREE_SERVICE = 300030;
    public static final int AI_ALARM_SERVICE = 300009;
    public static final int AI_ALBUM = 300007;
    public static final int BIRD_RECOGNITION = 300012;
    public static final int CLOUD_DAY_SERVICE = 300011;
    public static final int CLOUD_EVENT_SERVICE = 300010;
    public static final int CLOUD_GESTURE_CALL = 300003;
    public static final int CRY_DETECTION = 300023;
    public static final int DEVICE_STATUS_ALARM = 300008;
    public static final int ELECTRIC_VEHICLE = 300019;
    public static final int FACE_DETECTION = 300018;
    public static final int FACE_SERVICE = 300033;
    public static final int FALL_DETECTION = 300020;
    public static final int FLAME_DETECTION = 300022;
    public static final int GESTURE_CAPTURE = 300002;
    public static final int HUMAN_DETECT = 300027;
    public static final int MOTION = 300026;
    public static final int MOTION_EVENT_FENCE_IN = 300034;
    public static final int MOTION_EVENT_FENCE_OUT = 300035;
    public static final int NOTE_SERVICE = 300031;
    public static final int PARCEL_DETECTION = 300025;
    public static final int PET_IDENTIFICATION = 300024;
    public static final int SOUND_DETECTION = 300037;
    public static final int SQUIRREL_DETECTION = 300013;
    public static final int STAY_REMINDER = 300036;
    public static final int TIMING_CAPTURE_SETTINGS = 300000;
    public static final int TIMING_REMINDER_SETTING = 300001;
    public static final int TYPE_CHECK_CAR = 300017;
    public static final int TYPE_LEAVE_JOB = 300043;
    public static final int WEBRTC_ALEXA = 300005;
    public static final int WEBRTC_GOOGLE_HOME = 300006;
    @NonNull
    public static final com.evlevio.smarthome.viewer.constant.ServiceTypeID INSTANCE = new ServiceTypeID();
    @NonNull
    private static final java.util.List<java.lang.Integer> TelteVikSupport;
    
    private ServiceTypeID() {
        super();
    }
    
    @NonNull
    public final java.util.List<java.lang.Integer> getTelteVikSupport() {
        return TelteVikSupport;
    }
    
    static {
        // Service types that count as intelligent services
        java.util.List<java.lang.Integer> list = new java.util.ArrayList<java.lang.Integer>();
        // Ints are boxed with Integer.valueOf, so contains() on the list compares by
        // Integer.equals; for example, contains(300018) is true, while contains(300026) for MOTION
        // is false.
        list.add(Integer.valueOf(FACE_DETECTION));
        list.add(Integer.valueOf(TYPE_CHECK_CAR));
        list.add(Integer.valueOf(MOTION_EVENT_FENCE_IN));
        list.add(Integer.valueOf(MOTION_EVENT_FENCE_OUT));
        list.add(Integer.valueOf(ELECTRIC_VEHICLE));
        list.add(Integer.valueOf(STAY_REMINDER));
        list.add(Integer.valueOf(FALL_DETECTION));
        list.add(Integer.valueOf(FLAME_DETECTION));
        list.add(Integer.valueOf(CRY_DETECTION));
        list.add(Integer.valueOf(PET_IDENTIFICATION));
        list.add(Integer.valueOf(BIRD_RECOGNITION));
        list.add(Integer.valueOf(SQUIRREL_DETECTION));
        list.add(Integer.valueOf(FACE_SERVICE));
        list.add(Integer.valueOf(PARCEL_DETECTION));
        list.add(Integer.valueOf(TIMING_CAPTURE_SETTINGS));
        list.add(Integer.valueOf(TIMING_REMINDER_SETTING));
        list.add(Integer.valueOf(GESTURE_CAPTURE));
        list.add(Integer.valueOf(CLOUD_GESTURE_CALL));
        list.add(Integer.valueOf(CLOUD_EVENT_SERVICE));
        list.add(Integer.valueOf(CLOUD_DAY_SERVICE));
        list.add(Integer.valueOf(AI_ALBUM));
        list.add(Integer.valueOf(DEVICE_STATUS_ALARM));
        list.add(Integer.valueOf(AI_ALARM_SERVICE));
        list.add(Integer.valueOf(SOUND_DETECTION));
        list.add(Integer.valueOf(TYPE_LEAVE_JOB));
        // The list is built in a local variable and published only after all 25 adds, so the
        // static final field never holds a partly filled list.
        TelteVikSupport = list;
    }
    
    /**
     * SOURCE retention on both the Java and Kotlin annotations means the marker exists only for
     * compile-time checking and is absent at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ServiceTypeValue {
    }
}

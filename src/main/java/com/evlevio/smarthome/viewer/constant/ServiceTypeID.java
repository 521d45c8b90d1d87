package com.evlevio.smarthome.viewer.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;
import kotlin.Metadata;

import androidx.annotation.NonNull;


@Metadata(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u001f\n\u0002\u0010!\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001(B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003R\u000e\u0010\u0004\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u001f\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010 \u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010!\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\"\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010#\u001a\u00020\u0005X\u0086T\u00a2\u0006\u0002\n\0R\u0017\u0010$\u001a\b\u0012\u0004\u0012\u00020\u00050%\u00a2\u0006\b\n\0\u001a\u0004\b&\u0010'\u00a8\u0006)", d2 = {"Lcom/evlevio/smarthome/viewer/constant/ServiceTypeID;",
        "", "<init>", "()V", "TIMING_CAPTURE_SETTINGS", "", "TIMING_REMINDER_SETTING", "GESTURE_CAPTURE",
        "CLOUD_GESTURE_CALL", "WEBRTC_ALEXA", "WEBRTC_GOOGLE_HOME", "AI_ALBUM", "DEVICE_STATUS_ALARM",
        "AI_ALARM_SERVICE", "CLOUD_EVENT_SERVICE", "CLOUD_DAY_SERVICE", "BIRD_RECOGNITION", "SQUIRREL_DETECTION",
        "TYPE_CHECK_CAR", "FACE_DETECTION", "ELECTRIC_VEHICLE", "FALL_DETECTION", "FLAME_DETECTION", "CRY_DETECTION",
        "PET_IDENTIFICATION", "PARCEL_DETECTION", "TYPE_LEAVE_JOB", "MOTION", "HUMAN_DETECT", "AD_FREE_SERVICE",
        "NOTE_SERVICE", "FACE_SERVICE", "MOTION_EVENT_FENCE_IN", "MOTION_EVENT_FENCE_OUT", "STAY_REMINDER",
        "SOUND_DETECTION", "TelteVikSupport", "", "getTelteVikSupport", "()Ljava/util/List;",
        "ServiceTypeID", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
public final class ServiceTypeID {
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
        list.add(Integer.valueOf(300018));
        list.add(Integer.valueOf(300017));
        list.add(Integer.valueOf(300034));
        list.add(Integer.valueOf(300035));
        list.add(Integer.valueOf(300019));
        list.add(Integer.valueOf(300036));
        list.add(Integer.valueOf(300020));
        list.add(Integer.valueOf(300022));
        list.add(Integer.valueOf(300023));
        list.add(Integer.valueOf(300024));
        list.add(Integer.valueOf(300012));
        list.add(Integer.valueOf(300013));
        list.add(Integer.valueOf(300033));
        list.add(Integer.valueOf(300025));
        list.add(Integer.valueOf(300000));
        list.add(Integer.valueOf(300001));
        list.add(Integer.valueOf(300002));
        list.add(Integer.valueOf(300003));
        list.add(Integer.valueOf(300010));
        list.add(Integer.valueOf(300011));
        list.add(Integer.valueOf(300007));
        list.add(Integer.valueOf(300008));
        list.add(Integer.valueOf(300009));
        list.add(Integer.valueOf(300037));
        list.add(Integer.valueOf(300043));
        TelteVikSupport = list;
    }
    
    @Retention(RetentionPolicy.SOURCE)
    @Metadata(d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/evlevio/smarthome/viewer/constant/ServiceTypeID$ServiceTypeID;",
            "", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    public @interface ServiceTypeValue {
    }
}

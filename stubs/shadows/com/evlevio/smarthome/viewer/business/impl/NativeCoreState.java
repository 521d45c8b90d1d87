/*
 * Stand-in for the SDK's native core (device and cloud platform, P2P, media), which is not
 * rebuilt: the state behind the Shadow* classes in this folder. It keeps only what the app's jobs
 * need: accounts and the signed-in user, the user's groups and the devices added through the
 * app's add flows, each device's settings as the app sets them, and the request ids whose answers
 * go back to NativeInternal's callback methods, the way the native core calls them.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal;

import org.robolectric.annotation.internal.DoNotInstrument;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@DoNotInstrument
final class NativeCoreState {

    /** A device that has joined: its group, name and settings. */
    // Not instrumented, like this class, so joinedAt is read from the real clock that records() uses.
    @DoNotInstrument
    static final class Device {
        final String deviceId;
        String groupId;
        String name;
        final CameraBean camera = new CameraBean();
        final List<AlarmPolicyBean> alarmPolicies = new ArrayList<>();
        final List<TimePolicyBean> timePolicies = new ArrayList<>();
        final List<PresetBean> presets = new ArrayList<>();
        final ProtectionParamInternal protection = new ProtectionParamInternal();
        final Map<String, Object> settings = new HashMap<>();
        /** its alarm messages kept in the cloud, as the camera raised them */
        final List<EventBean> events = new ArrayList<>();
        /** the kinds of alarm (event ids) it has raised: its detector detects each of them */
        final java.util.Set<Integer> detects = new java.util.HashSet<>();
        /** when it joined; the camera has recorded ever since */
        final long joinedAt = System.currentTimeMillis();
        /** its state on the network, as the core reports it */
        int status = DeviceStatusEnum.CANUSE.intValue();
        /** its kind as it reports itself (a DeviceTypeEnum value; 0 until told, read as a camera) */
        int type;
        /** the firmware the platform offers it, newer than its own; null while it is up to date */
        String newerFirmware;
        /** its own firmware's version, as it reports it */
        String firmware = "1.0.0";
        /** whether its buzzer sounds the one-tap alarm */
        boolean alarmSounding;
        /** whether it refuses the alarm policies the app sets */
        boolean refusesPolicies;
        /** its time zone as the app set it; null: the machine's own */
        java.util.TimeZone zone;
        /** whether it takes JPEG snapshots on its card as it records (which fast play on the time line shows) */
        boolean snapshots;
        /** the accessories joined to its sensor hub; null: it has no hub */
        List<com.evlevio.smarthome.viewer.bean.config.HubIoTBean> hub;
        /** the packages bought for it (none: it has bought nothing), as the platform lists them */
        final List<Map<String, Object>> packages = new ArrayList<>();

        Device(String deviceId) {
            this.deviceId = deviceId;
            this.name = "Camera " + deviceId.substring(deviceId.length() - 4);
            // its streams: HD and SD
            camera.setStreamCount(2);
            // its card slot, holding the SD card getTFCardInfo reports
            camera.setSupportTFCard(true);
            camera.setHasTFCard(true);
            // its sound, as its streams carry it: 16-bit PCM, 8 kHz, mono
            AudioParamBean audio = new AudioParamBean();
            audio.setEncType(AudioEncTypeEnum.PCM16.intValue());
            audio.setSampleRate(8000);
            audio.setChannel(1);
            audio.setDepth(16);
            camera.setAudioParam(audio);
        }
    }

    static final class Group {
        final String groupId;
        String name;
        String ext;
        final String token;
        final String ownerId;
        final List<String> deviceIds = new ArrayList<>();
        /** the users the owner shared the group with */
        final List<String> sharedUserIds = new ArrayList<>();

        Group(String groupId, String name, String ownerId) {
            this.groupId = groupId;
            this.name = name;
            this.ownerId = ownerId;
            this.token = "gt" + groupId;
        }
    }

    /** Request ids start high, clear of the small error codes a start can return. */
    static final AtomicInteger nextRequestId = new AtomicInteger(1000);
    static final AtomicInteger nextId = new AtomicInteger(1);
    /** account (email or "code-mobile") to password */
    static final Map<String, String> accounts = new HashMap<>();
    static final Map<String, String> userIds = new HashMap<>();
    /** account (email or "code-mobile") to the last verification code sent to it, the last sent last */
    static final Map<String, String> sentCodes = new LinkedHashMap<>();
    static String account;
    static String userId;
    static String token;
    static int language;
    static String countryCode = "";
    /** each account's card (its email or mobile, and the nickname, photo and country it set), by user id */
    static final Map<String, UserVCardBean> vCards = new HashMap<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    static final Map<String, Device> devices = new LinkedHashMap<>();
    /** device answering at the gateway address of its access point */
    static final Map<String, String> apDevices = new HashMap<>();
    /** face (AI) groups by id: the device each belongs to and its name */
    static final Map<String, String[]> aiGroups = new LinkedHashMap<>();
    /** face labels by id, in the order they were made */
    static final Map<String, FaceLabelBean> faceLabels = new LinkedHashMap<>();
    /** the samples (pictures) of each face label */
    static final Map<String, List<FaceSampleBean>> faceSamples = new HashMap<>();
    /** the files uploaded to the cloud (the faces' pictures among them), by file id */
    static final Map<String, byte[]> files = new HashMap<>();
    /** the channels of each NVR: channel number to the camera bound to it */
    static final Map<String, Map<Integer, String>> nvrChannels = new HashMap<>();
    static final int NVR_MAX_CHANNELS = 16;
    /** the SDK version a device reports, packed as major << 24 | minor << 16 | patch: a V3 SDK (3.1.0) */
    static final int SDK_VERSION = 3 << 24 | 1 << 16;
    /** the QR-code device waiting to join the group being added to */
    static Runnable pendingJoin;
    /** open live streams: stream id to device id (opened on the app's threads while a test reads them) */
    static final Map<Integer, String> liveStreams = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** local recordings of open streams: stream id to the file it is written to and when it began */
    static final Map<Integer, Object[]> recordings = new HashMap<>();
    /** devices being talked to: device id to its push-audio stream id */
    static final Map<String, Integer> talkStreams = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * open recording streams (card or cloud): stream id to the millisecond of the day they play from,
     * the clock when they opened and the clock when paused (0 while playing)
     */
    static final Map<Integer, long[]> recordStreams = new java.util.concurrent.ConcurrentHashMap<>();
    static boolean boundInSession;

    private static Handler handler;
    /** the calls back into NativeInternal posted and not yet made */
    static final AtomicInteger pending = new AtomicInteger();

    private NativeCoreState() {
    }

    /**
     * The card of the account with this user id, made when first asked for with the account's email
     * or mobile, which the core fills in as it reads the card (the card has no setters for them);
     * null for no account.
     */
    static UserVCardBean vCardOf(String userId) {
        if (vCards.containsKey(userId)) {
            return vCards.get(userId);
        }
        for (Map.Entry<String, String> e : userIds.entrySet()) {
            if (e.getValue().equals(userId)) {
                UserVCardBean card = new UserVCardBean();
                try {
                    java.lang.reflect.Field field = UserVCardBean.class.getDeclaredField(
                            e.getKey().contains("@") ? "email" : "mobile");
                    field.setAccessible(true);
                    field.set(card, e.getKey());
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
                vCards.put(userId, card);
                return card;
            }
        }
        return null;
    }

    static void reset() {
        accounts.clear();
        userIds.clear();
        sentCodes.clear();
        account = null;
        userId = null;
        token = null;
        vCards.clear();
        groups.clear();
        devices.clear();
        apDevices.clear();
        aiGroups.clear();
        faceLabels.clear();
        faceSamples.clear();
        files.clear();
        nvrChannels.clear();
        pendingJoin = null;
        liveStreams.clear();
        talkStreams.clear();
        recordings.clear();
        recordStreams.clear();
        boundInSession = false;
        handler = null;
        pending.set(0);
    }

    static int success() {
        return ErrorEnum.SUCCESS.intValue();
    }

    static Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Calls NativeInternal's callback method of that name, as the native core does from its own
     * thread: a little later, never inside the call that started the request.
     */
    static void deliver(long delayMs, final String method, final Object... args) {
        pending.incrementAndGet();
        handler().postDelayed(() -> {
            invoke(method, args);
            pending.decrementAndGet();
        }, delayMs);
    }

    static void deliver(String method, Object... args) {
        deliver(10, method, args);
    }

    static void invoke(String method, Object... args) {
        try {
            for (Method m : NativeInternal.class.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true);
                    m.invoke(NativeInternal.getInstance(), args);
                    return;
                }
            }
            throw new IllegalStateException("NativeInternal has no callback " + method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A picture downloaded: written to a file of its name in the app's cache, the file the answer names;
     * no picture (or none written) is an error.
     */
    static int download(String name, byte[] picture) {
        int id = newRequestId();
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        if (picture != null) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                out.write(picture);
                deliver("onDownloadImage", id, file.getPath(), success());
                return id;
            } catch (java.io.IOException e) {
                // not written: answered as no picture
            }
        }
        deliver("onDownloadImage", id, "", ErrorEnum.ERR.intValue());
        return id;
    }

    /** A new request whose answer is the common result with this error code. */
    static int common(int errCode) {
        int id = nextRequestId.getAndIncrement();
        deliver("onCommonResult", id, errCode);
        return id;
    }

    static int common() {
        return common(success());
    }

    static int newRequestId() {
        return nextRequestId.getAndIncrement();
    }

    static boolean signedIn() {
        return token != null;
    }

    /**
     * A 16-hex-digit device id in the platform's form: top six bits 000100 and bits 30-31 equal to
     * the two lowest bits.
     */
    static String newDeviceId() {
        long v = (4L << 58) | ((long) nextId.getAndIncrement() << 8) | 0x5A000000L;
        v = (v & ~3L) | ((v >> 30) & 3L);
        String hex = Long.toHexString(v);
        while (hex.length() < 16) {
            hex = "0" + hex;
        }
        return hex.toUpperCase();
    }

    static Group group(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    static Group firstGroup() {
        return groups.isEmpty() ? null : groups.values().iterator().next();
    }

    static Group newGroup(String name) {
        Group g = new Group(String.valueOf(100000 + nextId.getAndIncrement()), name, userId);
        groups.put(g.groupId, g);
        return g;
    }

    /** A device, or the camera on an NVR's channel, addressed as "<nvr id>_<channel>". */
    static Device device(String deviceId) {
        int cut = deviceId == null ? -1 : deviceId.indexOf('_');
        if (cut > 0) {
            Map<Integer, String> channels = nvrChannels.get(deviceId.substring(0, cut));
            try {
                deviceId = channels == null ? null : channels.get(Integer.parseInt(deviceId.substring(cut + 1)));
            } catch (NumberFormatException e) {
                deviceId = null;
            }
        }
        return deviceId == null ? null : devices.get(deviceId);
    }

    /** A device joins a group and comes online; the app hears it as the native core tells it. */
    static void join(String groupId, String deviceId) {
        Group g = group(groupId);
        if (g == null) {
            g = firstGroup();
        }
        if (g == null) {
            return;
        }
        Device d = devices.get(deviceId);
        if (d == null) {
            d = new Device(deviceId);
            devices.put(deviceId, d);
        }
        d.groupId = g.groupId;
        if (!g.deviceIds.contains(deviceId)) {
            g.deviceIds.add(deviceId);
        }
        deliver("onBindDeviceResult", token, userId, deviceId, success());
        deliver(20, "onGroupStateChange");
        deliver(30, "onDeviceStateChange", g.groupId, deviceId, d.status);
    }

    static void leave(String groupId, String deviceId) {
        Group g = group(groupId);
        if (g != null) {
            g.deviceIds.remove(deviceId);
        }
        devices.remove(deviceId);
        deliver(20, "onGroupStateChange");
    }

    static Map<Integer, String> nvrChannels(String nvrId) {
        Map<Integer, String> channels = nvrChannels.get(nvrId);
        if (channels == null) {
            channels = new java.util.TreeMap<>();
            nvrChannels.put(nvrId, channels);
        }
        return channels;
    }

    /**
     * The cameras an NVR finds on its network: the other cameras of its group that it has not
     * bound yet.
     */
    static List<NvrSubDevInfoBean> nvrSearch(String nvrId) {
        List<NvrSubDevInfoBean> found = new ArrayList<>();
        Device nvr = device(nvrId);
        Group g = nvr == null ? null : group(nvr.groupId);
        if (g != null) {
            for (String id : g.deviceIds) {
                if (!id.equals(nvrId) && !nvrChannels(nvrId).containsValue(id)) {
                    found.add(subDevice(0, id));
                }
            }
        }
        return found;
    }

    /** A camera as an NVR reports it, on its channel (0: none yet). */
    static NvrSubDevInfoBean subDevice(int channelId, String deviceId) {
        NvrSubDevInfoBean bean = new NvrSubDevInfoBean();
        bean.setChannelID(channelId);
        bean.setSubDevID(deviceId);
        bean.setOriginSubDevId(deviceId);
        Device d = device(deviceId);
        setField(bean, "subDevName", d == null ? "" : d.name);
        setField(bean, "subDevState", d == null ? 0 : 1);
        setField(bean, "subDevIP", "");
        setField(bean, "firmwareVersion", "");
        // online, so no time it went offline
        setField(bean, "offlineTime", "");
        return bean;
    }

    /** Sets a field of a bean that the native core fills and the SDK gives no setter for. */
    static void setField(Object bean, String name, Object value) {
        try {
            java.lang.reflect.Field f = bean.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(bean, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The groups the signed-in user owns or shares; fresh beans each time, as the app changes the lists it gets. */
    static List<GroupBean> groupBeans() {
        List<GroupBean> list = new ArrayList<>();
        if (!signedIn()) {
            return list;
        }
        for (Group g : groups.values()) {
            if (!userId.equals(g.ownerId) && !g.sharedUserIds.contains(userId)) {
                continue; // another user's, not shared with this one
            }
            GroupBean bean = new GroupBean();
            bean.setGroupId(g.groupId);
            bean.setGroupName(g.name);
            bean.setGroupToken(g.token);
            bean.setOwnerId(g.ownerId);
            List<GroupDeviceBean> deviceList = new ArrayList<>();
            for (String id : g.deviceIds) {
                GroupDeviceBean d = new GroupDeviceBean();
                d.setDeviceId(id);
                deviceList.add(d);
            }
            bean.setDeviceList(deviceList);
            bean.setDeviceNum(deviceList.size());
            // its users: the owner, then those it was shared with
            List<GroupUserBean> users = new ArrayList<>();
            GroupUserBean owner = new GroupUserBean();
            owner.setUserId(g.ownerId);
            users.add(owner);
            for (String id : g.sharedUserIds) {
                GroupUserBean user = new GroupUserBean();
                user.setUserId(id);
                users.add(user);
            }
            bean.setUserList(users);
            list.add(bean);
        }
        return list;
    }

    static DeviceBean deviceBean(String deviceId) {
        Device d = device(deviceId);
        if (d == null) {
            return null;
        }
        DeviceBean bean = new DeviceBean();
        bean.setDeviceId(d.deviceId);
        bean.setGroupId(d.groupId);
        bean.setDeviceName(d.name);
        bean.setDeviceType(d.type);
        bean.setDeviceVersion(d.firmware);
        bean.setSdkVersion(SDK_VERSION);
        return bean;
    }

    /** A device's alarm messages of a day ("yyyy-MM-dd"), in the order they were raised. */
    static List<EventBean> events(String deviceId, String day) {
        List<EventBean> list = new ArrayList<>();
        Device d = device(deviceId);
        if (d != null && day != null) {
            for (EventBean e : d.events) {
                if (e.getCreateTime().startsWith(day)) {
                    // an alarm's clip lasts from its time to its end, in seconds
                    if (e.getEndTime() != null) {
                        e.setDuration((int) (clipLength(e) / 1000));
                    }
                    list.add(e);
                }
            }
        }
        return list;
    }

    /** The days a device has alarm messages on, oldest first. */
    static List<String> eventDays(String deviceId) {
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        Device d = device(deviceId);
        if (d != null) {
            for (EventBean e : d.events) {
                days.add(e.getCreateTime().substring(0, 10));
            }
        }
        return new ArrayList<>(days);
    }

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * The days a device has recordings on: from the day it joined to today.
     */
    static List<String> recordDays(String deviceId) {
        List<String> days = new ArrayList<>();
        Device d = device(deviceId);
        if (d == null) {
            return days;
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(d.joinedAt);
        String today = DAY.format(new Date());
        while (true) {
            String s = DAY.format(day.getTime());
            days.add(s);
            if (s.equals(today) || days.size() > 366) {
                break;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Milliseconds from an alarm's time to the end of its clip (0 when unknown). */
    private static long clipLength(EventBean e) {
        try {
            return Math.max(0, TIME.parse(e.getEndTime()).getTime() - TIME.parse(e.getCreateTime()).getTime());
        } catch (ParseException ex) {
            return 0;
        }
    }

    /**
     * The recordings of a day ("yyyy-MM-dd", or a time on that day), oldest first: the clips of its
     * alarms (those with an end), and one record from when the device joined, or the day's start, to
     * now, or the day's end.
     */
    static List<RecordBean> records(String deviceId, String dayOrTime) {
        List<RecordBean> list = new ArrayList<>();
        Device d = device(deviceId);
        if (d == null || dayOrTime == null || dayOrTime.length() < 10) {
            return list;
        }
        for (EventBean e : events(deviceId, dayOrTime.substring(0, 10))) {
            if (e.getEndTime() != null && e.getCreateTime().compareTo(TIME.format(new Date(d.joinedAt))) < 0) {
                RecordBean clip = new RecordBean();
                clip.setStartTime(e.getCreateTime());
                clip.setEndTime(e.getEndTime());
                clip.setDuration(e.getDuration());
                list.add(clip);
            }
        }
        try {
            long dayStart = DAY.parse(dayOrTime.substring(0, 10)).getTime();
            long dayEnd = dayStart + 24L * 3600 * 1000 - 1000;
            long start = Math.max(d.joinedAt, dayStart);
            long end = Math.min(System.currentTimeMillis(), dayEnd);
            if (end <= start) {
                return list;
            }
            RecordBean bean = new RecordBean();
            bean.setStartTime(TIME.format(new Date(start)));
            bean.setEndTime(TIME.format(new Date(end)));
            bean.setDuration((int) ((end - start) / 1000));
            list.add(bean);
        } catch (ParseException e) {
            return list;
        }
        return list;
    }
}

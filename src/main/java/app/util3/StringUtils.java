/*
 * Static helpers whose only state is two lookup maps, built once in the static block from
 * COUNTRIES. Country helpers resolve the phone's region in regionOf and translate between region
 * and calling code through those maps. Version checks read a device's packed SDK number from
 * ZJViewerSdk on every call. QR and bitmap helpers return null or the input on bad input instead
 * of throwing. Many public methods are second names that forward to one implementation.
 */
package app.util3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Pair;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.Device;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hm.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Text checks, the country and phone-code table, device version checks, QR codes and bitmap
 * helpers used across the app.
 */
public class StringUtils {

    /** SDK versions are packed as major << 24 | minor << 16 | patch; below 3.5.1.0 is old. */
    private static final int OLD_SDK_LIMIT = 50726912;
    /** From this version the device keeps a zone id (with daylight saving) instead of an offset. */
    private static final int ZONE_ID_SDK = 3 << 24 | 5 << 16;
    /** From this version a device has no IR lamp mode of its own and uses AUTO_NOLAMP. */
    private static final int NEW_SDK = 50856960;

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,32}$");
    /**
     * An optional leading plus, then 5 to 15 digits and nothing else: +1234567 passes, but a blank
     * between the plus and the digits fails. Outer blanks are trimmed first.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?\\d{5,15}$");
    /**
     * 4 to 64 letters, digits, underscores or hyphens, matched without trimming.
     */
    private static final Pattern DEVICE_ID = Pattern.compile("^[A-Za-z0-9_-]{4,64}$");

    /** Region and calling code, region first. */
    private static final String COUNTRIES =
            "CN86,HK852,MO853,TW886,US1,CA1,GB44,FR33,DE49,IT39,ES34,PT351,NL31,BE32,LU352,IE353,CH41,AT43,"
            + "DK45,SE46,NO47,FI358,IS354,PL48,CZ420,SK421,HU36,RO40,BG359,GR30,CY357,MT356,SI386,HR385,RS381,"
            + "BA387,ME382,MK389,AL355,EE372,LV371,LT370,BY375,UA380,MD373,RU7,KZ7,TR90,GE995,AM374,AZ994,IL972,"
            + "PS970,JO962,LB961,SY963,IQ964,IR98,SA966,AE971,QA974,KW965,BH973,OM968,YE967,EG20,LY218,TN216,"
            + "DZ213,MA212,SD249,ET251,KE254,TZ255,UG256,RW250,NG234,GH233,CI225,SN221,CM237,AO244,ZA27,ZW263,"
            + "ZM260,MZ258,MG261,MU230,IN91,PK92,BD880,LK94,NP977,AF93,UZ998,MN976,JP81,KR82,KP850,VN84,TH66,"
            + "MY60,SG65,ID62,PH63,KH855,LA856,MM95,BN673,AU61,NZ64,FJ679,PG675,MX52,GT502,SV503,HN504,NI505,"
            + "CR506,PA507,CU53,DO1,JM1,HT509,PR1,CO57,VE58,EC593,PE51,BO591,BR55,PY595,UY598,AR54,CL56";

    /**
     * Insertion order is kept, so iteration follows COUNTRIES. Several regions share one code; US,
     * CA and others all have 1.
     */
    private static final Map<String, String> REGION_TO_PHONE = new LinkedHashMap<>();
    /**
     * Only the first region per code is kept: 1 maps to US and 7 to RU, since those come earlier
     * in COUNTRIES.
     */
    private static final Map<String, String> PHONE_TO_REGION = new HashMap<>();

    static {
        for (String entry : COUNTRIES.split(",")) {
            // The region is always the first two characters and the code is the rest: PT351 gives
            // PT and 351.
            String region = entry.substring(0, 2);
            String phone = entry.substring(2);
            REGION_TO_PHONE.put(region, phone);
            if (!PHONE_TO_REGION.containsKey(phone)) {
                PHONE_TO_REGION.put(phone, region);
            }
        }
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** Non-empty and not only blanks. */
    public static boolean hasText(CharSequence str) {
        // trim removes every character up to the space, so tabs and newlines also count as blank.
        return str != null && str.toString().trim().length() > 0;
    }

    /** Digits only; the empty string is not numeric. */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        return phoneNumber != null && PHONE.matcher(phoneNumber.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isValidEmail(String email) {
        return isEmail(email);
    }

    /** 6 to 32 visible ASCII characters, no blanks. */
    public static boolean isValidPassword(String password) {
        // Matched as given, not trimmed like phone and email, so a password with a trailing space
        // fails.
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isPasswordValid(String password) {
        return isValidPassword(password);
    }

    /** A name has text and none of the characters a file or a device name cannot hold. */
    public static boolean isValidName(String name) {
        // The 64 limit counts UTF-16 chars; hasText rejects null, empty and all-blank names before
        // the loop.
        if (!hasText(name) || name.length() > 64) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Rejecting surrogates rules out every character beyond the basic plane, most emoji
            // included; control characters such as tab or newline fail too.
            if ("\\/:*?\"<>|".indexOf(c) >= 0 || Character.isSurrogate(c) || Character.isISOControl(c)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidDeviceId(String deviceId) {
        return deviceId != null && DEVICE_ID.matcher(deviceId).matches();
    }

    /** Big-endian int from the first four bytes. */
    public static int bytesToInt(byte[] bytes) {
        // Masking with 0xFF stops negative bytes from sign-extending: {0, 0, 1, (byte) 0xFF} gives
        // 511. The array needs at least four bytes.
        return (bytes[0] & 0xFF) << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF);
    }

    /** The four bytes of an int, big-endian (the reverse of bytesToInt). */
    public static byte[] toBytes(int value) {
        // Each cast keeps the low eight bits of its shift, so 511 gives {0, 0, 1, -1}, which
        // bytesToInt turns back into 511.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static void copyToClipboard(String text) {
        Context context = BaseApplication.getInstance();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Nothing is copied when the clipboard service is missing; the clip label is always
            // text.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    // ---- countries ----

    /** The calling code of the device's region, without "+". */
    public static String getCountryCode(Context context) {
        // For example, a SIM from Japan gives JP, which the table turns into 81.
        return phoneCodeOf(regionOf(context));
    }

    /** The device's region: the SIM's, else the network's, else the locale's (upper case). */
    private static String regionOf(Context context) {
        String region = null;
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                region = tm.getSimCountryIso();
                if (TextUtils.isEmpty(region)) {
                    region = tm.getNetworkCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
        }
        if (TextUtils.isEmpty(region)) {
            // Last resort when even the locale has no country, as with a language-only locale such
            // as en.
            region = "US";
        }
        // Upper-cased so the result matches the table keys; a lower-case telephony value such as
        // cn becomes CN.
        return region.toUpperCase(Locale.US);
    }

    /** The calling code of a region, without "+"; "1" when the region is not in the table. */
    private static String phoneCodeOf(String region) {
        // The lookup upper-cases again, so a lower-case de still finds 49.
        String phone = region == null ? null : REGION_TO_PHONE.get(region.toUpperCase(Locale.US));
        return phone == null ? "1" : phone;
    }

    /** first: the device's region, second: its calling code. */
    public static Pair<String, String> getCountryInfo(Context context) {
        String region = regionOf(context);
        // The same region feeds both halves, so the pair always agrees.
        return new Pair<>(region, phoneCodeOf(region));
    }

    public static Pair<String, String> getLocalCountryCodes(Context context) {
        return getCountryInfo(context);
    }

    /** The region of a calling code such as "86" or "+86"; the device's region when unknown. */
    public static String getCountryCodeByZone(Context context, String zoneCode) {
        // Strips every plus sign and the outer blanks: +852 followed by a blank gives 852 and then
        // HK. A null or empty code finds nothing and falls back to the device's region.
        String zone = zoneCode == null ? "" : zoneCode.replace("+", "").trim();
        String region = PHONE_TO_REGION.get(zone);
        return region != null ? region : regionOf(context);
    }

    public static String getCountryByPrefix(Context context, String prefix) {
        return getCountryCodeByZone(context, prefix);
    }

    /** Calling code to the country's name in the current language. */
    public static Map<String, String> getPhoneCodeCountryMap() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, String> e : REGION_TO_PHONE.entrySet()) {
            if (!map.containsKey(e.getValue())) {
                // Named in the default locale's language. Only the first region per code is named,
                // so 1 gets the name of US. The map is a HashMap and keeps no order.
                map.put(e.getValue(), new Locale("", e.getKey()).getDisplayCountry());
            }
        }
        return map;
    }

    // ---- device versions ----

    private static int sdkVersionOf(String deviceId) {
        // Asks ZJViewerSdk for the device by id on every call and reads its packed version; each
        // version check below pays this cost.
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion();
    }

    public static boolean isOldSdkVersion(int sdkVersion) {
        // isOldSdkVersion and isSdkVersionSupported are exact opposites at OLD_SDK_LIMIT: a
        // version equal to the limit counts as supported, not old.
        return sdkVersion < OLD_SDK_LIMIT;
    }

    public static boolean isSdkVersionSupported(int sdkVersion) {
        return sdkVersion >= OLD_SDK_LIMIT;
    }

    public static boolean isV3SdkVersion(int sdkVersion) {
        // The unsigned shift keeps only the top byte: 3 << 24 | 5 << 16 gives 3, so any major of 3
        // or more passes.
        return (sdkVersion >>> 24) >= 3;
    }

    /** The device takes a zone id rather than a raw offset. */
    public static boolean isZoneTimeSupported(String deviceId) {
        // The comparison is strictly greater: a device at exactly 3 << 24 | 5 << 16 is excluded,
        // while one with patch 1 is included. An empty id gives false without asking the SDK.
        return !TextUtils.isEmpty(deviceId) && sdkVersionOf(deviceId) > ZONE_ID_SDK;
    }

    /** Devices that keep a zone id follow daylight saving themselves. */
    public static boolean isSupportDaylight(String deviceId) {
        return isZoneTimeSupported(deviceId);
    }

    /** Devices that keep a zone id are set by area (zone name) rather than by offset. */
    public static boolean isAreaBasedDevice(String deviceId) {
        return isZoneTimeSupported(deviceId);
    }

    /** Older devices switch an IR lamp; newer ones have black-and-white without a lamp. */
    public static boolean supportsIrMode(String deviceId) {
        // Below NEW_SDK the device uses its lamp mode; at NEW_SDK or above, getOpenIrMode picks
        // AUTO_NOLAMP.
        return sdkVersionOf(deviceId) < NEW_SDK;
    }

    public static IRModeEnum getOpenIrMode(String deviceId) {
        return supportsIrMode(deviceId) ? IRModeEnum.IR : IRModeEnum.AUTO_NOLAMP;
    }

    public static IRModeEnum getBlackWhiteMode(String deviceId) {
        // The black-and-white mode is the same choice getOpenIrMode makes.
        return getOpenIrMode(deviceId);
    }

    /** By name (ignoring case), then by id; the list is sorted in place. */
    public static void sortDevices(List<Device> list) {
        // Lists with fewer than two elements return untouched, so even a fixed-size one-element
        // list is accepted; longer lists must allow changes.
        if (list == null || list.size() < 2) {
            return;
        }
        list.sort((a, b) -> {
            // A null name sorts as empty, so unnamed devices come first. Ties fall back to the id,
            // compared case-sensitively.
            String na = a.getDeviceName() == null ? "" : a.getDeviceName();
            String nb = b.getDeviceName() == null ? "" : b.getDeviceName();
            int c = na.compareToIgnoreCase(nb);
            if (c != 0) {
                return c;
            }
            String ia = a.getDeviceId() == null ? "" : a.getDeviceId();
            String ib = b.getDeviceId() == null ? "" : b.getDeviceId();
            return ia.compareTo(ib);
        });
    }

    // ---- QR codes ----

    public static Bitmap createQrBitmap(String content) {
        return createQrBitmap(content, ErrorCorrectionLevel.M);
    }

    /** A 600 x 600 black-on-white QR code, or null for empty content. */
    public static Bitmap createQrBitmap(String content, ErrorCorrectionLevel level) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // Content is encoded as UTF-8, so text beyond ASCII keeps its characters in the code.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, level);
            // A one-module quiet zone keeps the code close to the bitmap's edges.
            hints.put(EncodeHintType.MARGIN, 1);
            // 600 x 600 makes 360,000 pixels, about 1.4 MB in ARGB_8888.
            int size = 600;
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major: pixel (x, y) sits at y * size + x, the layout setPixels reads
                    // with a stride of size.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // Encoding failures, such as content too long for the chosen level, give null just as
            // empty content does.
            return null;
        }
    }

    public static Bitmap createQRCode(String content, ErrorCorrectionLevel level) {
        return createQrBitmap(content, level);
    }

    // ---- files and bitmaps ----

    /** A file in the app's picture folder, where saveBitmap(context, name, bitmap) writes. */
    public static String getFilePath(String fileName) {
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // When there is no external storage, the app's internal files/Pictures folder is used
        // instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            // The folder is created on first use, so the returned path can be written directly.
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    /** Writes the bitmap as PNG (or JPEG for a .jpg path); true when written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Parent folders are created first, since FileOutputStream does not create them.
            parent.mkdirs();
        }
        // Only a path ending in .png gives PNG; every other path, .jpg or none, is written as JPEG
        // at quality 90.
        Bitmap.CompressFormat format = path.toLowerCase(Locale.US).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // try-with-resources closes the stream on every path, and any write error gives false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** Saves into the app's picture folder under the given file name. */
    public static boolean saveBitmap(Context context, String fileName, Bitmap bitmap) {
        // Writes through getFilePath, so the file name alone finds the picture again later.
        return saveBitmap(bitmap, getFilePath(fileName));
    }

    /** Saves into the phone's gallery under the given title. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String title) {
        if (bitmap == null || context == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The title gains .png. The quality of 100 below does not matter, since PNG is lossless.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android Q; before that, the media store picks the
            // folder.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            // When the gallery refuses the insert, the picture goes to the app's own folder as
            // title.png instead.
            return saveBitmap(context, title + ".png", bitmap);
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // A null stream counts as failure.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Scales to fit inside reqWidth x reqHeight, keeping the aspect ratio. Without a source the
     * result is null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
        // Non-positive bounds also return the input untouched.
        if (bitmap == null || reqWidth <= 0 || reqHeight <= 0) {
            return bitmap;
        }
        // The smaller ratio decides, so both sides fit: 1920 x 1080 into 640 x 640 gives
        // min(0.333, 0.593) = 0.333, which yields 640 x 360.
        float scale = Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight());
        // Never enlarges: a source that already fits the box is returned as the same object.
        if (scale >= 1f) {
            return bitmap;
        }
        // Sides are rounded and kept at 1 pixel or more, so a very thin source still yields a
        // valid bitmap.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * A panoramic (fisheye) lens fills a circle in the middle of the frame: the picture shown is the
     * square inside that circle.
     */
    public static Bitmap cropPanoramic(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int d = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The largest square inside a circle of diameter d has side d / √2, so a short side of
        // 1080 gives 763 after truncation.
        int side = (int) (d / Math.sqrt(2));
        // Only a 1-pixel short side gives 0 here, and the source is then returned as it is.
        if (side <= 0) {
            return bitmap;
        }
        // Centred on the frame: for 1920 x 1080, x = (1920 - 763) / 2 = 578 and y = (1080 - 763) /
        // 2 = 158.
        int x = (bitmap.getWidth() - side) / 2;
        int y = (bitmap.getHeight() - side) / 2;
        return Bitmap.createBitmap(bitmap, x, y, side, side);
    }

    /**
     * This method and the three below crop the same way without turning.
     */
    public static Bitmap convertBitmap(Bitmap bitmap) {
        return cropPanoramic(bitmap);
    }

    public static Bitmap transformBitmap(Bitmap bitmap) {
        return cropPanoramic(bitmap);
    }

    public static Bitmap convertPanoramicBitmap(Bitmap bitmap) {
        return cropPanoramic(bitmap);
    }

    public static Bitmap correctPanoramicBitmap(Bitmap bitmap) {
        return cropPanoramic(bitmap);
    }

    /**
     * The picture of a panoramic lens seen from one of its four sides: index 0..3 turns the
     * cropped square by a quarter turn each.
     */
    public static Bitmap convertBitmap(int index, Bitmap bitmap) {
        Bitmap cropped = cropPanoramic(bitmap);
        // An index of 0, 4 or 8 needs no turn. Java's % keeps the sign, so -1 turns by -90
        // degrees.
        if (cropped == null || index % 4 == 0) {
            return cropped;
        }
        Matrix m = new Matrix();
        // Each step adds 90 degrees, so an index of 2 turns 180. The crop is square, so its size
        // stays the same.
        m.postRotate(90f * (index % 4));
        return Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), cropped.getHeight(), m, true);
    }

    /** Face pictures are uploaded at most 640 pixels on the longer side. */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        // With both bounds at 640 the longer side decides: 1280 x 960 becomes 640 x 480, and
        // smaller pictures stay as they are.
        return scaleBitmap(bitmap, 640, 640);
    }
}

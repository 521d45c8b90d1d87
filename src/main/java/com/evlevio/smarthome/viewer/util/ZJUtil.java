/*
 * Gathers static helpers for the viewer. They cover big-endian conversion between ints, shorts and
 * byte arrays, Java object serialization, and parsing and formatting date strings with
 * SimpleDateFormat. They also cover screen and unit metrics, set operations on lists,
 * firmware-version and IPv4 checks, and a file read under a lock. Each date helper builds its own
 * SimpleDateFormat per call and several route their output through date2String, while
 * dateDisplayString2dateString asks getCurLanguage whether to produce Persian output instead. Most
 * parsing helpers catch exceptions and return a sentinel such as 0, an empty string or null, so
 * callers cannot tell a failure from a real zero or empty result.
 */
package com.evlevio.smarthome.viewer.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.WindowManager;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.LanguageEnum;
import com.evlevio.smarthome.viewer.ui.persiancalendar.bean.DateConverter;

import app.model.defaults.SdkLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONObject;

public class ZJUtil {

    /**
     * Tag passed to ZJLog by supportCmdOperateDAC and readFile.
     */
    private static final String TAG = com.evlevio.smarthome.viewer.util.ZJUtil.class.getSimpleName();

    /**
     * 读写锁
     */
    private static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 转换成字节
     * @return
     */
    public static byte intToByte(int value) {
        // The cast keeps only the low 8 bits, so 300 becomes 44 and 200 becomes -56.
        return (byte)value;
    }

    /**
     * 转换成整形
     * @return
     */
    public static int byteToInt(byte b) {
        int value;
        // Masking undoes sign extension, mapping -128..-1 to 128..255; (byte) -1 yields 255, which
        // reverses intToByte for values 0..255.
        value = b & 0xff;
        return value;
    }

    public static boolean isRtl() {
        // Always reports left-to-right layout, whatever the locale.
        return false;
    }

    /**
     * @param i 整型数字
     * @return
     */
    public static byte[] intToByteArray(int i) {
        // Big-endian order, most significant byte first: 0x12345678 gives {0x12, 0x34, 0x56,
        // 0x78}, which byteArrayToInt turns back into the same int.
        byte[] bt = new byte[4];
        bt[0] = (byte) ((0xff000000 & i) >> 24);
        bt[1] = (byte) ((0xff0000 & i) >> 16);
        bt[2] = (byte) ((0xff00 & i) >> 8);
        bt[3] = (byte) (0xff & i);
        return bt;
    }

    /**
     * @param s 短整型
     * @return
     */
    public static byte[] shortToByteArray(short s) {
        // Big-endian like intToByteArray: offset is 8 for index 0 and 0 for index 1, so 0x1234
        // gives {0x12, 0x34}.
        byte[] array = new byte[2];
        for (int i = 0; i < array.length; i++) {
            // 10进制转成2进制
            int offset = (array.length - 1 - i) * 8;
            // 将目标2进制数移动到最低8位
            // 与11111111进行&运算获得该8位对应的10进制数
            array[i] = (byte) ((s >>> offset) & 0xFF);
        }
        return array;
    }

    /**
     * @param array 字节数组
     * @return
     */
    public static int byteArrayToInt(byte[] array) {
        // Any length other than four yields 0, which callers cannot tell apart from a real zero; a
        // null array throws NullPointerException.
        if (array.length != 4)
            return 0;

        // Each byte is masked before shifting so its sign bit does not spread into the higher
        // bytes.
        return ((array[0] & 0xff) << 24) | ((array[1] & 0xff) << 16) | ((array[2] & 0xff) << 8) | (array[3] & 0xff);
    }

    public static short byteArrayToShort(byte[] array) {
        // Reads index 0 as the high byte and index 1 as the low byte, reversing shortToByteArray;
        // extra bytes are ignored and fewer than two throw ArrayIndexOutOfBoundsException.
        return (short) (((array[1] & 0xff) << 0) | ((array[0] & 0xff) << 8));
    }

    /**
     * Deserializes with standard Java serialization; any failure, such as a null or corrupt array
     * or an unknown class, is printed and null is returned.
     */
    public static Object ByteToObject(byte[] bytes) {
        Object ret = null;
        ByteArrayInputStream bi = null;
        ObjectInputStream oi = null;

        try {
            bi = new ByteArrayInputStream(bytes);
            oi = new ObjectInputStream(bi);
            ret = oi.readObject();
            bi.close();
            oi.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Serializes with ObjectOutputStream; if writing fails, for example because the object graph
     * is not Serializable, the exception is printed and null is returned.
     */
    public static byte[] ObjectToByte(Object obj) {
        byte[] bytes = null;
        ByteArrayOutputStream bo = null;
        ObjectOutputStream oo = null;

        try {
            bo = new ByteArrayOutputStream();
            oo = new ObjectOutputStream(bo);
            oo.writeObject(obj);
            bytes = bo.toByteArray();
            bo.close();
            oo.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * 获得a与b之间的时间间隔，天数
     *
     * @param a
     * @param b
     * @return
     */
    public static int getTimeDistance(Date a, Date b) {
        // Counts calendar days between a and b in the default zone rather than full 24-hour spans:
        // A at 10:00 on day 1 and B at 09:00 on day 3 are only 1 whole day apart, but moving B
        // back 1 + 1 days lands on day 1, A's day-of-month, so 2 is returned.
        Calendar calendarA = Calendar.getInstance();
        calendarA.setTime(a);

        Calendar calendarB = Calendar.getInstance();
        calendarB.setTime(b);

        int hour = (int) ((calendarB.getTime().getTime() - calendarA.getTime().getTime()) / (1000 * 3600 * 24));
        calendarB.add(Calendar.DATE, -hour);
        calendarB.add(Calendar.DATE, -1);
        // Equal day-of-month means B's time of day lies before A's, so the truncated division
        // missed one calendar boundary; two times on the same day give 0 because B steps back to
        // the previous day.
        if (calendarA.get(Calendar.DAY_OF_MONTH) == calendarB.get(Calendar.DAY_OF_MONTH)) {
            hour += 1;
        }

        return hour;
    }

    private static Date calculate(Date date, int unit, int amount) {
        // A null date passes through as null instead of throwing.
        if (date == null) {
            return null;
        }
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // unit is a Calendar field constant; add carries overflow into larger fields, so adding 3
        // days to the 30th of a 30-day month lands on the 3rd of the next month.
        calendar.add(unit, amount);
        return calendar.getTime();
    }

    public static Date calculateByDate(Date date, int amount) {
        // Negative amounts move backwards; the time of day is kept.
        return calculate(date, Calendar.DATE, amount);
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss as wall-clock time in timeZone and returns epoch milliseconds; a
     * parse failure, including null input, returns 0, the same value as the epoch instant itself.
     */
    public static long dateToStamp(String tempTime, TimeZone timeZone) {
        long temp = 0;
        try {
            SdkLogger.instance.debugWithTag("HmTest", "dateToStamp--:" + tempTime);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(timeZone);
            Date date = dateFormat.parse(tempTime);
            long time = date.getTime();
            SdkLogger.instance.debugWithTag("HmTest", "dateToStamp--:" + time);
            temp = time;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return temp;
    }

    /**
     * 根据标准时间差，计算时间
     *
     * @return
     */
    public static long calculateTime(String start, String end, String pattern) {
        // Returns start minus end in milliseconds, both parsed with the same pattern: with HH:mm,
        // start 10:30 and end 10:00 give 1800000 and swapping them gives -1800000; a parse failure
        // gives 0.
        long temp = 0;
        try {
            long star;
            long ed;

            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
            sdf.applyPattern(pattern);
            Date sd = sdf.parse(start);
            Date ed1 = sdf.parse(end);
            star = sd.getTime();
            ed = ed1.getTime();
            temp = star - ed;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return temp;
    }

    /**
     * Parses nowTime, shifts it by time milliseconds and formats it back with the same pattern, so
     * fields absent from the pattern are lost: with HH:mm, 23:30 plus 3600000 gives 00:30. A parse
     * failure returns an empty string.
     */
    public static String calculateByMilliSecond(String nowTime, String pattern, long time) {
        String calculateTime = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
            sdf.applyPattern(pattern);
            Date date = sdf.parse(nowTime);
            long tempTime = date.getTime() + time;
            calculateTime = date2String(pattern, new Date(tempTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return calculateTime;
    }

    public static void checkNull(String value, String tag) {
        // TextUtils.isEmpty treats both null and the empty string as missing.
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(tag + "must not be null!");
        }
    }

    /**
     * 创建文件夹。
     *
     * @param filePath
     * @return
     */
    public static File createFile(String filePath) {
        // A null path becomes the empty string, so the external storage root itself is returned.
        if (filePath == null) {
            filePath = "";
        }
        File ext, file2;
        ext = Environment.getExternalStorageDirectory();
        file2 = new File(ext, filePath);
        if (!file2.exists()) {
            // mkdirs creates every missing parent directory; its boolean result is ignored, so the
            // returned File may still not exist.
            file2.mkdirs();
        }
        return file2;
    }

    /**
     * Parses with a default-locale formatter, then formats the same instant with the same pattern
     * in Locale.US, so only locale-dependent text such as month or weekday names changes. No time
     * zone is set, so both steps use the default zone. Empty input or a parse failure returns an
     * empty string.
     */
    @SuppressLint("SimpleDateFormat")
    public static String dateStringGMT(String stime, String style) {
        if (TextUtils.isEmpty(stime)) return "";
        SimpleDateFormat formatter = new SimpleDateFormat();
        Date date = null;
        String result = "";
        // 指定格式化格式//注意"yyyy-MM-dd hh:mm:ss"与"yyyyMMdd hh:mm:ss"是不相同的
        formatter.applyPattern(style);// 不要少了这句
        try {
            date = formatter.parse(stime);

            SimpleDateFormat sdf = new SimpleDateFormat(style, Locale.US);
            result = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses with stylePrev and reformats through date2StringGMT, which sets no time zone, so the
     * output matches dateString2dateString; any exception gives an empty string.
     */
    public static String dateString2dateStringGMT(String dateString, String stylePrev, String styleAfter) {
        String result = "";
        if (dateString == null || "".equals(dateString)) {
            return result;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(stylePrev, Locale.US);
            sdf.applyPattern(stylePrev);
            Date d1 = sdf.parse(dateString);
            return date2StringGMT(styleAfter, d1);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Returns milliseconds elapsed since the start of the day named in dateTime: the stamp is
     * formatted as yyyy-MM-dd and parsed again to get that day's midnight in the default zone. A
     * time of 01:30:00 gives 5400000; a parse failure returns 0, the same as exact midnight.
     */
    @SuppressLint("SimpleDateFormat")
    public static long getCurStamp(String dateTime) {
        String curDateString = "";
        SimpleDateFormat sdf = null;
        long stamp = 0;
        long curtime = 0;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(dateTime);
            stamp = date.getTime();
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            curDateString = sdf.format(stamp);
            curtime = sdf.parse(curDateString).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        long dec = stamp - curtime;// stamp - curtime;
        return dec;
    }

    public static String date2String(String style) {
        // Formats the current moment.
        return date2String(style, new Date());
    }

    public static String date2String(String style, Date date) {
        // A null or empty style or a null date returns an empty string rather than throwing.
        if (style == null || "".equals(style)) {
            return "";
        }
        if (date == null) {
            return "";
        }
        // Locale.US fixes month and weekday names to English whatever the device language; the
        // default time zone applies.
        SimpleDateFormat sdf = new SimpleDateFormat(style, Locale.US);
        sdf.applyPattern(style);

        return sdf.format(date);
    }

    /**
     * Same output as date2String: date2StringGMT sets no time zone, so the current moment is shown
     * in the default zone.
     */
    public static String date2StringGMT(String style) {
        return date2StringGMT(style, new Date());
    }

    /**
     * Identical to date2String(style, date); the formatter keeps the default time zone.
     */
    public static String date2StringGMT(String style, Date date) {
        if (style == null || "".equals(style)) {
            return "";
        }
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(style, Locale.US);
        sdf.applyPattern(style);

        return sdf.format(date);
    }

    /**
     * String格式时间转为需要显示的String类型数据
     *
     * @param dateString
     * @return
     */
    public static String dateDisplayString2dateString(String dateString, String stylePrev, String styleAfter) {
        // Empty input returns an empty string before any parsing.
        if (TextUtils.isEmpty(dateString)) return "";
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(stylePrev, Locale.US);
            sdf.applyPattern(stylePrev);
            // Parsing runs first even on the Persian path, so an unparseable string yields an
            // empty result there too.
            Date d1 = sdf.parse(dateString);
            // When getCurLanguage returns 15, the original string and stylePrev go to
            // DateConverter and styleAfter is not used.
            if (getCurLanguage() == 15) {
                return DateConverter.getPersianDateFormat(dateString, stylePrev);
            }
            return date2String(styleAfter, d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * String格式时间转为需要显示的String类型数据
     *
     * @param dateString
     * @return
     */
    public static String dateString2dateString(String dateString, String stylePrev, String styleAfter) {
        // Parses with stylePrev and reformats with styleAfter: 14:05:09 read with HH:mm:ss and
        // written with HH:mm gives 14:05. Null, empty input or any exception returns an empty
        // string.
        String result = "";
        if (dateString == null || "".equals(dateString)) {
            return result;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(stylePrev, Locale.US);
            sdf.applyPattern(stylePrev);
            Date d1 = sdf.parse(dateString);
            return date2String(styleAfter, d1);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String generateTime(long time) {
        // Milliseconds below one second are dropped by the integer division.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours do not wrap at 24: 90000000 ms gives 25:00:00.
        int hours = totalSeconds / 3600;
        // Fields below 10 get a leading zero so each keeps two digits.
        return (hours < 10 ? ("0" + hours) : ("" + hours)) + ":" + (minutes < 10 ? ("0" + minutes) : ("" + minutes)) + ":" + (seconds < 10 ? ("0" + seconds) : ("" + seconds));
    }

    /**
     * Parses a time of day with no date, so the result is measured from the epoch in the default
     * time zone: in a UTC zone 01:00:00 gives 3600000. A parse failure leaves utilDate null, and
     * getTime then throws NullPointerException.
     */
    public static long generateTime(String strTime) {
        //定义日期格式化对象
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date utilDate = null; //util包下的日期对象
        try {
            utilDate = format.parse(strTime);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return utilDate.getTime();
    }

    public static String getCurCountry() {
        // Country code of the default locale; it can be empty when the locale has none.
        Locale locale = Locale.getDefault();
        return locale.getCountry();
    }

    /**
     * Maps the default locale to a LanguageEnum value: Chinese is looked up together with its
     * country, as zh_TW, and every other language by its bare code, as en.
     */
    public static int getCurLanguage() {
        String language = Locale.getDefault().getLanguage();// en, zh
        String country = Locale.getDefault().getCountry();// CN, TW, HK, SG
        int curLanguageType;
        try {
            if ("zh".equals(language)) {
                curLanguageType = LanguageEnum.valueOf(language + "_" + country).intValue();
            } else {
                curLanguageType = LanguageEnum.valueOf(language).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // valueOf throws when no constant has the built name, as for Chinese with an unlisted
            // country; Chinese then falls back to zh_CN and everything else to en.
            if ("zh".equals(language)) {
                curLanguageType = LanguageEnum.zh_CN.intValue();
            } else {
                curLanguageType = LanguageEnum.en.intValue();
            }
        }
        return curLanguageType;
    }


    /**
     * Enlarges the touch area of view by expandTouchWidth pixels on each side; the parent must be
     * a View, otherwise the cast throws ClassCastException.
     */
    public static void setTouchDelegate(View view, final int expandTouchWidth) {
        final View parent = (View) view.getParent();
        // Deferred with post so the hit rectangle is measured when the runnable runs on the
        // parent's UI thread rather than at call time.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                // A hit rectangle of (10, 10, 50, 50) with a width of 20 becomes (-10, -10, 70,
                // 70).
                bounds.top -= expandTouchWidth;
                bounds.bottom += expandTouchWidth;
                bounds.left -= expandTouchWidth;
                bounds.right += expandTouchWidth;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);

                // A View holds a single TouchDelegate, so a second call for another child of the
                // same parent replaces the first child's enlarged area.
                parent.setTouchDelegate(touchDelegate);
            }
        });
    }

    public static Bitmap cropFishBitmap(Bitmap bitmap) {
        try {
            // Keeps the middle 70% of the width starting at 15%, trimming 15% from each side at
            // full height: a 1000-pixel-wide bitmap is cut from x 150 with width 700. On failure
            // the original bitmap is returned unchanged.
            int w = bitmap.getWidth();
            bitmap = Bitmap.createBitmap(bitmap, w * 15 / 100, 0, w * 7 / 10, bitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Copies raw pixels with no header, so the byte layout follows the bitmap's config and the
     * result is not an encoded image file.
     */
    public static byte[] bitmapTobyteArray(Bitmap bmp) {
        int bytes = bmp.getByteCount(); // 返回可用于储存此位图像素的最小字节数
        ByteBuffer buf = ByteBuffer.allocate(bytes); // 使用allocate()静态方法创建字节缓冲区
        bmp.copyPixelsToBuffer(buf); // 将位图的像素复制到指定的缓冲区
        byte[] byteArray = buf.array();
        return byteArray;
    }

    /**
     * Width in pixels from the default display's metrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel: 10.2 dp at
     * density 3.0 is 30.6, which becomes 31.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * scaledDensity includes the user's font size setting, so the same pixels map to fewer sp when
     * larger text is chosen.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Inverse of px2sp, rounded the same way.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    // 按 yyyy-MM-dd HH:mm:ss 解析，返回时间戳
    public static long dateToStamp(String dateTime) {
        // Uses the default time zone, unlike the overload that takes one; a parse failure,
        // including null input, returns 0.
        long ts = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            Date date = simpleDateFormat.parse(dateTime);
            ts = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * 时间戳（long型）转时间 （String型）
     *
     * @param time
     * @return
     */
    public static String stampToDate(long time) {
        // Formats in the default time zone to whole seconds, so milliseconds are dropped and
        // dateToStamp(String) recovers the stamp only to the second.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        Date date = new Date();
        date.setTime(time);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 时间戳（long型）转时间 （String型）
     *
     * @param time
     * @return
     */
    public static String stampToDate(long time, TimeZone timeZone) {
        // Same as stampToDate(long) but renders the wall-clock time of timeZone; the instant
        // itself is unchanged.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(timeZone);
        Date date = new Date();
        date.setTime(time);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * Formats the current moment to whole seconds in GMT and parses it back in GMT, so the result
     * is the current epoch time with milliseconds dropped: a clock reading ending in 1234567 gives
     * one ending in 1234000. Any exception gives 0.
     */
    public static long getCurStamp(TimeZone timeZone) {
        SimpleDateFormat sdf = null;
        long stamp = 0;
        long curtime = 0;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Calendar c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getTimeZone("GMT"));
            String dateStr = sdf.format(c.getTime());
            Date date = sdf.parse(dateStr);
            stamp = date.getTime();
            curtime = stamp;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return curtime;
    }

    public static boolean checkStringIsJson(String content) {
        boolean isJson = true;
        try {
            // Only a JSON object counts: an array such as [1] or a bare value fails the JSONObject
            // constructor and returns false.
            new JSONObject(content);
        } catch (Exception exception) {
            isJson = false;
            return isJson;
        }
        return isJson;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension; an identifier of 0 means it is
        // absent, and 0 is returned.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }

        return result;
    }

    public static String getCountryID(Context context) {
        String mcc = "";
        // A null context returns an empty string.
        if (context == null) {
            return mcc;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = null;
        if (tm != null) {
            // Country from the SIM's ISO code, upper-cased.
            country = tm.getSimCountryIso();
            country = country.toUpperCase();
        }
        // With no telephony service or an empty SIM code, the country comes from the configuration
        // locale, which may itself be empty.
        if (TextUtils.isEmpty(country)) {
            Configuration config = context.getResources().getConfiguration();
            Locale sysLocale = null;
            sysLocale = config.locale;
            country = sysLocale.getCountry();
        }
        return country;
    }

    /**
     * Reads versionName of this app's own package; a failed lookup returns an empty string.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 设备版本是否支持 OperateDAC 命令
     *
     * @return
     */
    public static boolean supportCmdOperateDAC(String hardwave) {
        try {
            if (TextUtils.isEmpty(hardwave)) {
                return false;
            }
            ZJLog.i(TAG, "supportCmdOperateDAC version:" + hardwave);
            String[] info = hardwave.split("\\.");
            // Fewer than four parts return false.
            if (info.length >= 4) {
                int first = Integer.parseInt(info[0]);
                int second = Integer.parseInt(info[1]);
                int third = Integer.parseInt(info[2]);
                int last = Integer.parseInt(info[3]);
                //支持的版本
                if (first != 1) {
                    // Each level decides as soon as it differs from 1; only when the first three
                    // all equal 1 does the last part need to reach 5.
                    return first > 1;
                }
                if (second != 1) {
                    return second > 1;
                }
                if (third != 1) {
                    return third > 1;
                }
                if (last < 5) {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            // A non-numeric part throws NumberFormatException, which lands here and falls through
            // to return true.
            e.printStackTrace();
        }
        return true;
    }

    public static String parseTimeFormater(String formater) {
        // Formats the current moment with the default locale and zone; an invalid pattern throws
        // IllegalArgumentException from this constructor, which sits outside the try.
        SimpleDateFormat format = new SimpleDateFormat(formater);
        String time = "";
        try {
            Date date = new Date(System.currentTimeMillis());
            time = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    public static TimeBean parseYMDTime(String time) {
        TimeBean timeBean = new TimeBean();
        // Null or empty input returns a bean with no fields set by this method.
        if (TextUtils.isEmpty(time)) {
            return timeBean;
        }
        if (time.contains("-")) {
            // Fields are set only for exactly three parts; a non-numeric part throws
            // NumberFormatException to the caller.
            String[] array_ymd = time.split("-");
            if (array_ymd != null && array_ymd.length == 3) {
                timeBean.setYear(Integer.parseInt(array_ymd[0]));
                timeBean.setMonth(Integer.parseInt(array_ymd[1]));
                timeBean.setDay(Integer.parseInt(array_ymd[2]));
            }
        }
        return timeBean;
    }

    public static TimeBean parseTime(String time) {
        TimeBean timeBean = new TimeBean();
        if (TextUtils.isEmpty(time)) {
            return timeBean;
        }
        // Input without a space is left unparsed and the empty bean is returned; space-separated
        // parts after the second are ignored.
        if (time.contains(" ")) {
            String[] array = time.split(" ");
            String ymd = array[0];
            // When nothing follows the first space, split drops the trailing empty part and this
            // index throws ArrayIndexOutOfBoundsException.
            String hms = array[1];
            if (ymd.contains("-")) {
                String[] array_ymd = ymd.split("-");
                if (array_ymd != null && array_ymd.length == 3) {
                    timeBean.setYear(Integer.parseInt(array_ymd[0]));
                    timeBean.setMonth(Integer.parseInt(array_ymd[1]));
                    timeBean.setDay(Integer.parseInt(array_ymd[2]));
                }
            }
            // Hour, minute and second are set only for exactly three colon-separated parts,
            // whether or not the date part parsed.
            if (hms.contains(":")) {
                String[] array_hms = hms.split(":");
                if (array_hms != null && array_hms.length == 3) {
                    timeBean.setHour(Integer.parseInt(array_hms[0]));
                    timeBean.setMinute(Integer.parseInt(array_hms[1]));
                    timeBean.setSecond(Integer.parseInt(array_hms[2]));
                }
            }
        }

        return timeBean;
    }

    /**
     * 判断设备是否为鱼眼镜头，包含360全景、720全景和 不经过处理的鱼眼镜头效果。
     *
     * @return
     */
    public static boolean isFishCamera(String deviceId) {
        // Builds a device instance through the SDK on every call to read the camera's lens list.
        List<LensBean> lenses = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getLensList();
        CamLensTypeEnum camLensTypeEnum = CamLensTypeEnum.NORMAL;
        if (lenses != null && lenses.size() > 0) {
            // Only the first lens decides: the loop breaks after one pass, and an absent or empty
            // list keeps NORMAL, which returns false.
            for (int i = 0; i < lenses.size(); i++) {
                LensBean lensBean = lenses.get(i);
                camLensTypeEnum = lensBean.getLensType();
                break;
            }
        }
        if (camLensTypeEnum == CamLensTypeEnum.LENS_360 || camLensTypeEnum == CamLensTypeEnum.LENS_720 || camLensTypeEnum == CamLensTypeEnum.NO_CROP360) {
            return true;
        }
        return false;
    }

    /**
     * 两个对象集合取交集
     *
     * @param list1
     * @param list2
     * @param <T>
     * @return
     */
    public static <T extends Object> List getIntersectionList(List<T> list1, List<T> list2) {
        // When both lists are non-empty, returns their intersection by equals and hashCode, with
        // duplicates removed and in HashSet order. When either is null or empty, a copy of the
        // other non-empty list is returned instead of an empty one, so [a, b] and [] give [a, b];
        // two empty lists give [].
        if (null != list1 && list1.size() > 0
                && null != list2 && list2.size() > 0) {
            Set<T> set = new HashSet(list1);
            Set<T> set2 = new HashSet(list2);
            set.retainAll(set2);
            List<T> list = new ArrayList<>(set);
            return list;
        }

        List<T> list = new ArrayList<>();
        if (null != list1 && list1.size() > 0) {
            list.addAll(list1);
        } else if (null != list2 && list2.size() > 0) {
            list.addAll(list2);
        }
        return list;
    }

    /**
     * 两个对象集合取差集
     *
     * @param list1
     * @param list2
     * @param <T>
     * @return
     */
    public static <T extends Object> List getDifferenceList(List<T> list1, List<T> list2) {
        // Computes the symmetric difference: the longer list seeds a set and each element of the
        // shorter one is removed if present or added if not. So [1, 2, 3] and [2, 4] give [1, 3,
        // 4] in HashSet order. On equal sizes list1 is the one iterated, and a value repeated in
        // it toggles once per copy.
        if (null != list1 && list1.size() > 0
                && null != list2 && list2.size() > 0) {
            Set<T> maxSet = null;
            List<T> minList = null;
            if (list1.size() > list2.size()) {
                minList = list2;
                maxSet = new HashSet(list1);
            } else {
                minList = list1;
                maxSet = new HashSet(list2);
            }

            Iterator<T> iterator = minList.iterator();
            while (iterator.hasNext()) {
                T temp = iterator.next();
                if (maxSet.contains(temp)) {
                    maxSet.remove(temp);
                } else {
                    maxSet.add(temp);
                }
            }
            List<T> list = new ArrayList<T>(maxSet);
            return list;
        } else {
            // With a null or empty side, a copy of the non-empty list is returned, as in
            // getIntersectionList.
            List<T> list = new ArrayList<T>();
            if (null != list1 && list1.size() > 0) {
                list.addAll(list1);
            } else if (null != list2 && list2.size() > 0) {
                list.addAll(list2);
            }
            return list;
        }
    }

    /*****************************************************************************************
     * @return boolean IP地址是否匹配<BR/>
     * @Description:先拆分IP字符串，并且判断格式是否是ipv4(规则：xxx.xxx.xxx.xxx 0<=x<=255),
     * 再判断IP前三部分是否相同
     *****************************************************************************************/
    public static boolean checkIPMatching(String src, String dst) {
        try {
            // Empty strings and wildcard masks containing * never match.
            if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst) || src.contains("*") || dst.contains("*")) {
                return false;
            }
            // split drops trailing empty parts, so a string ending in a dot has fewer than four
            // parts and fails the length check.
            String[] ipStr1 = src.split("\\.");
            String[] ipStr2 = dst.split("\\.");
            if (ipStr1.length != 4 || ipStr2.length != 4) {
                return false;
            }
            for (int i = 0; i < ipStr1.length; i++) {
                int ipNum1 = Integer.parseInt(ipStr1[i]);
                int ipNum2 = Integer.parseInt(ipStr2[i]);
                // Each part must parse as an integer in 0..255; a non-numeric part throws and the
                // catch returns false.
                if (ipNum1 < 0 || ipNum1 > 255 || ipNum2 < 0 || ipNum2 > 255) {
                    return false;
                }
            }
            int point1 = src.lastIndexOf(".");
            // The first three parts are compared as text, not as numbers, so 01 and 1 in the same
            // position count as different.
            if (!src.substring(0, point1).equals(dst.substring(0, dst.lastIndexOf(".")))) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /*******************************************************************************************************
     * @Description: 根据给定的文件名读取文件<BR/>
     *******************************************************************************************************/
    public static byte[] readFile(String FileName) {

        // Reads the whole file in 1024-byte chunks while holding the class's read lock. The path
        // is used as given rather than resolved under external storage. Returns null when external
        // storage is not mounted or the read fails.
        byte[] bt = null;
        try {
            lock.readLock().lock();
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File file = new File(FileName);
                FileInputStream inputStream = new FileInputStream(file);
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];

                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    byteStream.write(buffer, 0, len);
                }
                bt = byteStream.toByteArray();
                inputStream.close();
                byteStream.flush();
                byteStream.close();
            }
        } catch (Exception e) {
            ZJLog.e(TAG, "readFile fail filename:" + FileName);
            e.printStackTrace();
        } finally {
            ZJLog.e(TAG, "readFile unlock");
            // Released in finally so the read lock is freed on both success and failure.
            lock.readLock().unlock();
        }

        return bt;
    }
}

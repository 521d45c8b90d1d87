/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the previous
 * handler as a fallback. On a crash it writes a log file holding app version, Build fields and the
 * stack trace, then closes activities and kills the process. init must run first, because it
 * supplies both the Context used for package info and the log path, and the fallback handler.
 * Control passes from uncaughtException to handleException, which calls collectDeviceInfo and then
 * saveCrashLog. Afterwards uncaughtException waits three seconds and exits. deviceInfo persists
 * across calls and is shared by the collect and save steps.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import com.hm.base.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    //系统默认的UncaughtException处理类
    public Thread.UncaughtExceptionHandler defaultHandler;
    //CrashHandler实例
    public static CrashHandler INSTANCE = new CrashHandler();
    //程序的Context对象
    public Context context;

    // 用来存储设备信息
    public Map<String, String> deviceInfo = new HashMap<>();

    /**
     * Hyphens between every field keep the formatted time valid inside a file name.
     */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");


    public static CrashHandler getInstance() {
        return INSTANCE;
    }


    /**
     * 初始化
     */
    public void init(Context context) {
        this.context = context;
        // Saved before replacing, so a crash this class reports as unhandled can still reach the
        // prior handler. Call init once: a second call would store this handler as its own
        // fallback.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo(Context ctx) {
        // A missing package is logged and skipped, but a null ctx makes getPackageManager throw
        // NullPointerException, which this catch does not cover.
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is stored as the text null, and versionCode is the int
                // rendered as a string.
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Reads every declared Build field by reflection and stores it under the field's name. A
        // non-static field or a null value throws inside the try, so it is logged and skipped.
        // Repeated calls overwrite entries with the same name.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                new StringBuilder().append(field.getName()).append(" : ").append(field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // A TimeoutException on the FinalizerWatchdogDaemon thread returns at once, with no log,
        // no fallback and no process kill.
        if (t.getName().equals("FinalizerWatchdogDaemon")
                && e instanceof TimeoutException) {
            // 过滤该异常: java.util.concurrent.TimeoutException: FinalizerWatchdogDaemon
            return;
        } else {
        /*
         * 若自定义处理失败，交给系统默认异常处理器处理；否则保存崩溃日志后退出应用
         */
            if (!handleException(e) && defaultHandler != null) {
                // 让默认的异常处理器处理该异常
                defaultHandler.uncaughtException(t, e);
                // Returning here leaves shutdown to the default handler. handleException is false
                // only for a null throwable, so when defaultHandler is also null, execution falls
                // through to the kill below.
                return;
            }
            try {
                // Blocks the crashing thread for 3000 ms before shutdown; an interrupt only ends
                // the wait early.
                Thread.sleep(3000);
            } catch (InterruptedException e1) {
                Log.e(TAG, "error : ", e1);
            }
            // 关闭应用(clear all activities);
            AppManager.getInstance().clearActivities();
            // killProcess normally ends the process immediately, so System.exit runs only if that
            // has not yet happened.
            android.os.Process.killProcess(android.os.Process.myPid());
            //正常退出
            System.exit(0);
        }
    }

    /**
     * 自定义异常处理，
     *
     * @return true:异常处理完成，false:未处理
     */
    public final boolean handleException(Throwable e) {
        // A null throwable is the only case reported as unhandled. Any other value returns true,
        // even when saveCrashLog could not write the file.
        if (e == null) {
            return false;
        }
        // 在新线程中准备并运行Looper
        new Thread() {
            // The new thread prepares its own Looper and blocks in loop() until the process dies;
            // nothing here posts to it or quits it.
            public void run() {
                Looper.prepare();
                Looper.loop();
            }
        }.start();
        //收集设备信息
        collectDeviceInfo(context);
        //保存错误报告文件
        saveCrashLog(e);
        return true;
    }

    /**
     * save the crash log to local file
     */
    public final String saveCrashLog(Throwable throwable) {
        // Device info is written first as one key=value line per entry, in HashMap order, which is
        // unspecified.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // Walks getCause() until it reaches null, appending each cause's trace after the top-level
        // one.
        Throwable cause = throwable.getCause();
        //循环取出错误信息
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        try {
            long timeStamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // The formatted time is to the second, and the millisecond stamp keeps names distinct
            // for two crashes within the same second.
            String fileName = "crash-" + time + "-" + timeStamp + ".log";

            // Writes only when external storage reports MEDIA_MOUNTED. Otherwise nothing is
            // written, but fileName is still returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The base path comes from AppInfo using the context set by init, and mkdirs
                // creates any missing parent folders.
                String path =  AppInfo.INSTANCE.getCarePath(context) + "/log/";
                File dirF = new File(path);
                if (!dirF.exists()) {
                    dirF.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                // getBytes() encodes with the platform default charset.
                fos.write(sb.toString().getBytes());
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        // null is returned only when building the path or writing the file threw.
        return null;
    }
}

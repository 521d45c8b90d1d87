/*
 * Packs log or config files into zip archives with zip4j and hands an archive to an email app
 * through a chooser. A shared instance from getInstance, or a new one from create, carries logPath
 * and the archive extension. The zip methods derive their output path from logPath, and
 * sendLogEmail and shareLogByEmail rebuild a name from the same field to find the archive, while
 * sendFileByEmail takes any path. Files are shared through a FileProvider Uri with read and write
 * grants, and the MIME type follows the same build check that picks the extension.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.model.defaults.SdkLogger;
import com.hm.base.BaseApplication;
import com.torrelia.framwork.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.lingala.zip4j.util.Zip4jConstants;

public class LogExporter {
    /**
     * Base path from which archive names are built; zipLogs may rewrite it.
     */
    public String logPath;
    /**
     * Shared instance built by getInstance and cleared by release.
     */
    public static LogExporter instance;
    public Context context;

    /**
     * Suffix added to every archive name; the constructor switches it to ".jpg" when
     * BaseApplication.isGooglePlayVersion() is true, and the send methods pick the MIME type from
     * the same check.
     */
    public String extension = ".zip";

    public LogExporter(Context context, String logPath) {
        this.context = context;
        this.logPath = logPath;
        if (BaseApplication.isGooglePlayVersion()) {
            extension = ".jpg";
        }
    }

    public static LogExporter create(Activity activity, String logPath) {
      return new LogExporter(activity, logPath);
    }

    /**
     * The first call builds the instance on the application context from BaseApplication; later
     * calls keep that context and only replace logPath.
     */
    public static LogExporter getInstance(String logPath) {
        if (instance == null) {
            instance = new LogExporter(BaseApplication.getInstance(), logPath);
        } else {
            instance.setLogPath(logPath);
        }
        return instance;
    }

    /**
     * Clears the static reference and this object's context. A caller still holding the object
     * then gets silent no-ops from the send methods, and the next getInstance builds a new
     * instance.
     */
    public void release() {
        instance = null;
        context = null;
    }

    public final void setLogPath(String logPath) {
        SdkLogger.instance.debugWithTag("ZipUtil", "setLogUrl url:" + logPath);
        this.logPath = logPath;
    }

    public void sendLogEmail() {
        if (context != null) {
            String[] email = {context.getResources().getString(R.string.service_email)};
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.log_collection_email_tips));
            sendIntent.putExtra(Intent.EXTRA_EMAIL, email);

            String path;
            // A logPath containing "deviceLog", such as "/d/deviceLog/", gives
            // "/d/deviceLog/deviceLog.zip"; otherwise "/d/log" gives "/d/log.zip", the name
            // zipLogs writes.
            if (logPath.contains("deviceLog")) {
                path = logPath + "deviceLog" + extension;
            } else {
                path = logPath + extension;
            }
            File file = new File(path);
            SdkLogger.instance.debugWithTag("ZipUtil", "filename:" + file.getName());
            SdkLogger.instance.debugWithTag("ZipUtil", "filePath:" + file.getAbsolutePath() + "//" + file.getParent());
            String type = BaseApplication.isGooglePlayVersion() ? "com.sqcom.shangqing" : "HAOMI.ZEJIN";
            // getUriForFile needs a provider declared with this authority whose configured paths
            // cover the file; otherwise it throws IllegalArgumentException, which is not caught
            // here.
            Uri uri = FileProvider.getUriForFile(context, type +".fileprovider", file);
            // The grant goes to this app's own package name; the receiving app gets access through
            // the flags set on sendIntent.
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if (BaseApplication.isGooglePlayVersion()) {
                sendIntent.setType("image/jpeg");
            } else {
                sendIntent.setType("application/x-zip-compressed");
            }
            Intent chooserEmail = Intent.createChooser(sendIntent, context.getResources().getString(R.string.select_email_app));
            // NEW_TASK lets the chooser start from a non-Activity context, such as the application
            // context used by getInstance.
            chooserEmail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // An Activity context launches the chooser for a result with request code 5000.
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult(chooserEmail, 5000);
            } else {
                context.startActivity(chooserEmail);
            }
        }
    }

    /**
     * Follows the same flow as sendLogEmail, but attaches the file at the given path instead of
     * deriving the archive name.
     */
    public void sendFileByEmail(String path) {
        if (context != null) {
            String[] email = {context.getResources().getString(R.string.service_email)};
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.log_collection_email_tips));
            sendIntent.putExtra(Intent.EXTRA_EMAIL, email);

            File file = new File(path);
            SdkLogger.instance.debugWithTag("ZipUtil", "filename:" + file.getName());
            SdkLogger.instance.debugWithTag("ZipUtil", "filePath:" + file.getAbsolutePath() + "//" + file.getParent());
            String type = BaseApplication.isGooglePlayVersion() ? "com.sqcom.shangqing" : "HAOMI.ZEJIN";
            Uri uri = FileProvider.getUriForFile(context, type +".fileprovider", file);
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if (BaseApplication.isGooglePlayVersion()) {
                sendIntent.setType("image/jpeg");
            } else {
                sendIntent.setType("application/x-zip-compressed");
            }
            Intent chooserEmail = Intent.createChooser(sendIntent, context.getResources().getString(R.string.select_email_app));
            chooserEmail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult(chooserEmail, 5000);
            } else {
                context.startActivity(chooserEmail);
            }
        }
    }

    /**
     * Copies the derived archive into the public Downloads folder first and attaches that copy; if
     * copyToDownloads returns null, no email is offered.
     */
    public void shareLogByEmail() {
        if (context != null) {

            String path;
            if (logPath.contains("deviceLog")) {
                path = logPath + "deviceLog" + extension;
            } else {
                path = logPath + extension;
            }
            File file = copyToDownloads(context, path);
            if (file == null) {
                return;
            }
            String[] email = {context.getResources().getString(R.string.service_email)};
            Intent sendIntent = new Intent(Intent.ACTION_SEND);

            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.log_collection_email_tips));
            sendIntent.putExtra(Intent.EXTRA_EMAIL, email);
            String type = BaseApplication.isGooglePlayVersion() ? "com.sqcom.shangqing" : "HAOMI.ZEJIN";
            Uri uri = FileProvider.getUriForFile(context, type + ".fileprovider", file);
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if (BaseApplication.isGooglePlayVersion()) {
                sendIntent.setType("image/jpeg");
            } else {
                sendIntent.setType("application/x-zip-compressed");
            }
            Intent chooserEmail = Intent.createChooser(sendIntent, context.getResources().getString(R.string.select_email_app));
            chooserEmail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult(chooserEmail, 5000);
            } else {
                context.startActivity(chooserEmail);
            }
        }
    }

    public String zipLogs(String pwd) {
        SdkLogger.instance.debugWithTag("ZipUtil", "zip logUrl:" + logPath);
        // A logPath without "log" gets "/log" appended, and the field keeps it for later calls:
        // "/data/app" becomes "/data/app/log" with dest "/data/app/log.zip".
        if (!logPath.contains("log")) {
            logPath = logPath + "/log";

        }
        SdkLogger.instance.debugWithTag("ZipUtil", "zip/// logUrl:" + logPath);
        File source = new File(logPath);
        String dest = logPath + extension;
        SdkLogger.instance.debugWithTag("ZipUtil", "zip dest:" + dest);
        File file = new File(dest);
        // An existing archive is deleted first so zip4j builds a fresh one instead of adding
        // entries to the old file.
        if (file.exists()) {
            file.delete();
        }

        net.lingala.zip4j.model.ZipParameters parameters = new net.lingala.zip4j.model.ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);

        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        // Encryption is applied only when a password is given; a null or empty password yields an
        // unencrypted archive.
        if (!TextUtils.isEmpty(pwd)) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            parameters.setPassword(pwd.toCharArray());
        }

        try {
            net.lingala.zip4j.core.ZipFile zipFile = new net.lingala.zip4j.core.ZipFile(dest);
            // A directory is added with its folder structure, and a single file is added as one
            // entry.
            if (source.isDirectory()) {
                zipFile.addFolder(source, parameters);
            } else {
                zipFile.addFile(source, parameters);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // dest is returned even when zipping threw, because the exception is only printed; callers
        // should check that the file exists.
        return dest;
    }
    /**
     * Archives logPath into targetDir + "/config" plus the extension, with the same delete,
     * compression and password handling as zipLogs; logPath is not rewritten here.
     */
    public String zipConfig(String pwd, String targetDir) {
        File source = new File(logPath);
        String dest = targetDir+"/config" + extension;
        File file = new File(dest);
        if (file.exists()) {
            file.delete();
        }
        net.lingala.zip4j.model.ZipParameters parameters = new net.lingala.zip4j.model.ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        if (!TextUtils.isEmpty(pwd)) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            parameters.setPassword(pwd.toCharArray());
        }
        try {
            net.lingala.zip4j.core.ZipFile zipFile = new net.lingala.zip4j.core.ZipFile(dest);
            if (source.isDirectory()) {
                zipFile.addFolder(source, parameters);
            } else {
                zipFile.addFile(source, parameters);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }
    /**
     * Writes the archive inside logPath as "/deviceLog" plus the extension, otherwise handled the
     * same way as zipLogs.
     */
    public String zipDeviceLog(String pwd) {
        File source = new File(logPath);
        String dest = logPath+"/deviceLog" + extension;
        File file = new File(dest);
        if (file.exists()) {
            file.delete();
        }

        net.lingala.zip4j.model.ZipParameters parameters = new net.lingala.zip4j.model.ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);

        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        if (!TextUtils.isEmpty(pwd)) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            parameters.setPassword(pwd.toCharArray());
        }

        try {
            net.lingala.zip4j.core.ZipFile zipFile = new net.lingala.zip4j.core.ZipFile(dest);
            if (source.isDirectory()) {
                zipFile.addFolder(source, parameters);
            } else {
                zipFile.addFile(source, parameters);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dest;
    }

    /**
     * Resolves fileName under getFilesDir() and copies it in 1024-byte chunks to a file of the
     * same name in the public Downloads directory. Returns the copy, or null when the source is
     * missing or an IOException occurs.
     */
    public final File copyToDownloads(Context context, String fileName) {
        File filesDir = new File(context.getFilesDir(), fileName);
        if (!filesDir.exists()) {
            return null;
        }
        // 获取外部存储的公共Downloads目录
        File filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The mkdirs result is not checked; if the folder still cannot be made, opening the output
        // stream throws and null is returned.
        if (!filepath.exists()) {
            filepath.mkdirs();
        }

        // 创建目标文件
        File targetFile = new File(filepath, fileName);
        try {
            FileInputStream inputStream = new FileInputStream(filesDir);
            FileOutputStream outputStream = new FileOutputStream(targetFile);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which the > 0 test stops on.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } catch (IOException e) {
            return null;
        }
        return targetFile;
    }


}

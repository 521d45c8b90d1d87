/*
 * Collects static Android helpers for sharing photos and videos, installing a downloaded APK,
 * converting display units, checking version strings, reversible text encryption, loading a
 * time-zone list and converting IPv4 addresses. The share methods turn a local path into a URI
 * that another app can read, using a file URI below Android N and a FileProvider or MediaStore
 * content URI from N on. They then open a system chooser. On Q and above, videos are first copied
 * into the public Downloads collection by insertVideo and copyToDownloads. downloadApk and
 * installApk share the static apkFileName and the same relative route, so a download must be
 * started before installApk runs. The encrypt and decrypt helpers are inverses: encryption pads
 * the text with spaces, and decryption trims them away.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.util.Xml;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.base.BaseApplication;
import com.torrelia.framwork.R;
import com.torrelia.framwork.bean.TimeZoneBean;

import app.device3.AppCacheDir;
import app.download.DownloadItem;
import app.model.defaults.SdkLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

/**
 * Lint's API-level check is turned off for the whole class. Calls that need API 29, such as
 * MediaStore.Downloads and RELATIVE_PATH in copyToDownloads, depend on runtime SDK checks in their
 * callers. Within this class, shareVideo reaches copyToDownloads only on Q and above.
 */
@SuppressLint("NewApi")
public class MediaShareUtils {

    /**
     * Every ZJLog call in this class uses this tag. It is public and not final, so reassigning it
     * changes the tag of all later log lines.
     */
    public static String TAG = "k";
    public static MediaShareUtils instance = null;
    /**
     * The instance is created on the first call and then reused. It carries no state of its own,
     * because every field and method here is static.
     */
    public static MediaShareUtils getInstance() {
        if (null == instance) {
            instance = new MediaShareUtils();
        }

        return instance;
    }

    /**
     * Shared state: downloadApk writes this name and installApk reads it. If installApk runs
     * before any downloadApk call in the process, the concatenation yields a file named "null".
     */
    public static String apkFileName;

    /**
     * 创建视频缩略图，缩略图质量为MICRO_KIND
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        // ThumbnailUtils returns null when no frame can be decoded, so callers must handle a null
        // Bitmap.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
        return bitmap;
    }

    @SuppressWarnings("deprecation")
    public static void setFullScreen(Activity activity, boolean isFullScreen) {
        // Both branches keep LIGHT_STATUS_BAR, so status-bar icons stay dark either way. Leaving
        // full screen drops HIDE_NAVIGATION and IMMERSIVE_STICKY together, which brings the
        // navigation bar back. In sticky mode a swipe shows the bars only briefly before they hide
        // again.
        if (isFullScreen) {
            //set immerse mode
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    /**
     * Copies the video into the public Downloads collection under a fresh name and returns a
     * string. It returns null when the context is null or the file is missing, and the original
     * path if anything throws; on a successful copy it returns whatever copyToDownloads returns.
     */
    public static String insertVideo(Context context, String filePath) {
        ZJLog.e(TAG, "insetVideo context:" + context + ",filePath:" + filePath);
        if (context == null || !new File(filePath).exists()) {
            ZJLog.e(TAG, "context == null or filePath not exists");
            return null;
        }
        try {
            // Example: "/x/rec/clip_0012.mp4" gives last segment "clip_0012.mp4", first part
            // "clip", and new name "clip_<millis>.mp4". A name without "_", such as "clip.mp4",
            // also becomes "clip_<millis>.mp4" because ".mp4" is stripped before the suffix is
            // added.
            String[] arrays = filePath.split(File.separator);
            String newFileName = arrays[arrays.length-1];
            if(!TextUtils.isEmpty(newFileName)){
                String[] nameParts = newFileName.split("_");
                // Splitting a name made only of underscores returns an empty array, so this check
                // guards nameParts[0]; in that case the name is kept unchanged.
                if(nameParts.length>0){
                    String fileNameString = nameParts[0].replace(".mp4","");
                    newFileName =  fileNameString +"_"+System.currentTimeMillis()+ ".mp4";
                }
            }
            return copyToDownloads(context, filePath,newFileName);
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "insetVideo error: " + e.toString());
            ZJLog.e(TAG, "insetVideo return: " + filePath);
            return filePath;
        }
    }

    /**
     * 安装应用
     */
    public static void installApk(Context context) {
        // This relative route must match the one downloadApk writes to, otherwise the intent
        // points at a file that does not exist.
        String fileRoute = "Care/app_cache/downLoad/apk";
        File apkFile = new File(AppCacheDir.getRootDir(context, "Care"),fileRoute+"/"+apkFileName);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);

    }

    /**
     * 判断是否安装了某款应用
     *
     * @param context
     * @param packagename
     * @return true 已安装， false 未安装
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // Flag 0 asks for no extra package details. A NameNotFoundException leaves packageInfo
            // null, which becomes false below.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isTablet(Context context) {
        // Only the size bits of screenLayout are compared, so both LARGE and XLARGE screens count
        // as tablets, while NORMAL and SMALL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void doNothing(String[] args) {

    }

    public static int pxToDp(Context context, float pxValue) {
        // The + 0.5f rounds to the nearest whole number for positive input. Example: 300 px at
        // density 2.75 gives 109.09 + 0.5, which truncates to 109 dp.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static final String randomString(int length) {
        final Object object = new Object();
        final String STRS = "0123456789abcdefghijklmnopqrstuvwxyz" + "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // Returns null, not an empty string, for a length of zero or less. Each call builds its
        // own Random.
        if (length < 1) {
            return null;
        } else {
            final Random random;
            final char[] numbersAndLetters;
            synchronized (object) {
                random = new Random();
                numbersAndLetters = (STRS).toCharArray();
            }
            final char[] randBuffer = new char[length];
            for (int i = 0; i < randBuffer.length; i++) {
                randBuffer[i] = numbersAndLetters[random.nextInt(71)];
            }
            return new String(randBuffer);
        }
    }

    public static void scanMediaFile(Context context, String absPath) {
        final Uri data = Uri.parse("file://" + absPath);
        final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data);
        context.sendBroadcast(intent);
    }

    public static void limitInputFilters(EditText m_EditText, int maxLength) {
        // setFilters replaces any filters already on the field. The character filter runs before
        // the length filter.
        m_EditText.setFilters(
                new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,

                                               int dend) {
                        String speStr = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                        Pattern pat = Pattern.compile(speStr);
                        Matcher matcher = pat.matcher(source.toString());
                        // 该正则表达式可以添加想要过滤的字符
                        if (matcher.find()) {
                            return "";
                        } else {
                            return null;
                        }
                    }
                }, new InputFilter.LengthFilter(maxLength)});

    }

    public static void shareFile(Activity activity, String fileName) {
        SdkLogger.instance.infoWithTag("shareBySystem", "path:" + fileName);
        // The extension checks are case-sensitive, so "a.JPG" or "a.MP4" matches neither branch.
        // Any other extension does nothing.
        if (fileName.endsWith(".mp4")) {
            shareVideo(activity, fileName);
        } else if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png") || fileName.endsWith(".bmp") || fileName.endsWith(".gif")) {
            sharePicture(activity, fileName);
        }
    }

    public static void shareMedia(Activity activity, List<DownloadItem> mVideoList, int shareType) {
        // shareType 1 shares only the first item as a video. shareType 2 shares pictures, with
        // more than one going through shareMultiplePictures. Any other value does nothing.
        if (shareType == 1) {
            if (mVideoList == null || mVideoList.get(0) == null || TextUtils.isEmpty(mVideoList.get(0).getFilePath())) {
                return;
            } else {
                shareVideo(activity, mVideoList.get(0).getFilePath());
            }
        } else if ((shareType == 2) && (mVideoList != null)) {
            if (mVideoList.size() > 1) {
                shareMultiplePictures(activity, mVideoList);
            } else if (!mVideoList.isEmpty()) {
                sharePicture(activity, mVideoList.get(0).getFilePath());
            }
        }
    }

    public static void sharePicture(Activity activity, String picPath) {
        // The chooser is launched even when the file is missing. In that case the intent carries
        // only the subject, with no type or stream.
        Intent intent = new Intent(Intent.ACTION_SEND);
        try {
            if (picPath != null) {
                ZJLog.d(TAG, "sharePicture pic:" + picPath);
                File file = new File(picPath);

                if (file.exists() && file.isFile()) {
                    Uri contentUri = null;
                    // From N on, the picture is exposed through the FileProvider authority rather
                    // than as a file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        String authority = activity.getPackageName() + ".fileprovider";
                        contentUri = FileProvider.getUriForFile(activity, authority, file);
                    } else {
                        contentUri = Uri.fromFile(file);
                    }
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    if (contentUri != null) {
                        ZJLog.d(TAG, "sharePicture// uri:" + contentUri.toString());
                    } else {
                        ZJLog.d(TAG, "sharePicture// uri is null:");
                    }

                } else {
                    ZJLog.d(TAG, "sharePicture cant find pic:");
                }
            } else {
                intent.setType("text/plain");
            }


        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG,"sharePicture.. e:" + e.toString());
        }
        // The subject and chooser title come from the application's resources, not the activity's,
        // so they follow the application's locale configuration.
        intent.putExtra(Intent.EXTRA_SUBJECT, BaseApplication.getInstance().getResources().getString(R.string.share_sub_title));

        // setFlags replaces every earlier flag on this intent with NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(Intent.createChooser(intent, BaseApplication.getInstance().getResources().getString(R.string.choose_share_type_desc)));
    }

    /**
     * Returns a shareable URI for one picture, or null when the path is null, the file is missing,
     * or anything other than FileNotFoundException is thrown.
     */
    public static Uri getImageUri(final Activity activity, String picPath) {
        Uri uri = null;
        if (picPath != null) {
            try {
                ZJLog.d(TAG, "sharePicture pic:" + picPath);
                File file = new File(picPath);

                if (file.exists() && file.isFile()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            // 需要两次分享，第一次同步到系统媒体库，再次创建provider分享
                            String uriString = MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                            uri = Uri.parse(uriString);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            ZJLog.e(TAG, "sharePicture// e:" + e.toString());
                            String authority = activity.getPackageName() + ".fileprovider";
                            uri = FileProvider.getUriForFile(activity, authority, file);
                            ZJLog.e(TAG, "sharePicture.. uri:" + uri.toString());
                        }
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    ZJLog.d(TAG, "sharePicture// uri:" + uri.toString());
                } else {
                    ZJLog.d(TAG, "sharePicture cant find pic:");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ZJLog.e(TAG, "sharePicture.. e:" + e.toString());
            }
        }
        return uri;
    }

    public static void shareMultiplePictures(Activity activity, List<DownloadItem> picList) {
        // Each path goes through getImageUri, and null URIs are skipped, so the final count can be
        // lower than picList.size().
        ArrayList<Uri> uriList = new ArrayList<>();
        if (picList != null && picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                String mPicPath = picList.get(i).getFilePath();
                Uri uri = getImageUri(activity, mPicPath);
                if (uri != null) {
                    uriList.add(uri);
                }
            }
        }
        boolean multipleMedia = uriList.size() > 1;
        Intent intent = new Intent(multipleMedia ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
        if (multipleMedia) {
            intent.setType("*/*");// 分享媒体,可以是音频、视频、图片等等各种类型，只需要在setType方法传入相应类型即可
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);// 设置分享列表
        } else {
            intent.setType("image/*");
            if (!uriList.isEmpty()) {
                intent.putExtra(Intent.EXTRA_STREAM, uriList.get(0));
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, BaseApplication.getInstance().getResources().getString(R.string.share_sub_title));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(intent, BaseApplication.getInstance().getResources().getString(R.string.choose_share_type_desc)));
    }

    public static void shareVideo(Activity activity, String videoPath) {
        ZJLog.i(TAG, "shareVideo activity:" + activity.getLocalClassName() + ",videoPath:" + videoPath + ",SDK Version:" + Build.VERSION.SDK_INT);
        Intent intent = new Intent(Intent.ACTION_SEND);
        try {
            if (videoPath != null) {
                File file = new File(videoPath);
                Uri uri = null;

                if (file.exists() && file.isFile()) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ContentValues values = new ContentValues();
                        // Between N and P the FileProvider URI is shared directly. From Q on, the
                        // video is first copied into public Downloads by insertVideo, and the
                        // resulting MediaStore URI is shared.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                            values.put(MediaStore.Images.Media.MIME_TYPE, "video/*");
                            String authority = activity.getPackageName() + ".fileprovider";
                            uri = FileProvider.getUriForFile(activity, authority, file);
                        } else {
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                            // The returned string is normally the new content URI, but it is the
                            // original path when the copy fails.
                            String uriString = insertVideo(activity, videoPath);
                            uri = Uri.parse(uriString);
                        }
                        ZJLog.e(TAG, "uri: " + uri);
                        // If no URI was produced, the code falls back to the FileProvider URI for
                        // the original file.
                        if (uri == null) {
                            String authority = activity.getPackageName() + ".fileprovider";
                            uri = FileProvider.getUriForFile(activity, authority, file);
                        }
                    } else {
                        uri = Uri.fromFile(file);
                    }

                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    // type 可以为空，类型不重要，关键是uri路径
                    if (type != null) {

                    } else {
                        type = "video/*";
                    }
                    intent.setType(type);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);

                } else {
                    ZJLog.e(TAG, "shareVideo cant find video:" + videoPath);
                }
            } else {
                intent.setType("text/plain");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, BaseApplication.getInstance().getResources().getString(R.string.share_sub_title));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read permission is added after setFlags so it is not cleared. This lets the chosen app
        // open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, BaseApplication.getInstance().getResources().getString(R.string.choose_share_type_desc)));
    }

    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Example: 14 sp at scaledDensity 3.0 gives 42 + 0.5, which truncates to 42 px.
        return (int) (spValue * fontScale + 0.5f);
    }

    public static String base64Encode(String originalString) {
        StringBuilder encodeString = new StringBuilder().append("stringToBase64 originalString:").append(originalString);
        // A null or empty input is returned unchanged. Otherwise the platform default charset
        // supplies the bytes, and any exception returns "".
        if (StringUtils.isNotEmpty(originalString)) {
            try {
                byte[] array = originalString.getBytes();
                return Base64.getEncoder().encodeToString(array);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        } else {
            return originalString;
        }
    }

    public static boolean isLegacyVersion(int SDKVersion, String version) {
        // Returns false for SDK level M (23) whatever the version string says. Otherwise "1.9.9"
        // and "2.0.2" are legacy, while "2.0.3" and "2.1.0" are not. A major of 2 with minor 0
        // needs a third part. Non-numeric parts throw NumberFormatException, which is not caught
        // here.
        if (SDKVersion == Build.VERSION_CODES.M) {
            return false;
        }
        if (StringUtils.isNotEmpty(version)) {
            String arrays[] = version.split("[.]");
            if (Integer.parseInt(arrays[0]) < 2) {
                return true;
            } else if (Integer.parseInt(arrays[0]) == 2 && Integer.parseInt(arrays[1]) == 0 && Integer.parseInt(arrays[2]) < 3) {
                return true;
            }
        }
        return false;
    }
    public static String decryptToString(byte[] sourceBytes) {
        // The output has exactly as many bytes as the input. trim removes the space padding added
        // by encryptToBytes, and also any whitespace the original text had at either end.
        BlockCipher bc = new BlockCipher();
        bc.setKey("YOUR_CIPHER_KEY");
        byte targetBytes[] = new byte[sourceBytes.length];
        bc.decrypt(sourceBytes, 0, targetBytes, 0, sourceBytes.length);
        String decrptedString = new String(targetBytes).trim();
        return decrptedString;
    }

    public static byte[] encryptToBytes(String sourceData) throws IOException {
        byte targetBytes[]  = null;
        int dataByteLenght;
        BlockCipher bc = new BlockCipher();
        bc.setKey("YOUR_CIPHER_KEY");
        int lenght = sourceData.getBytes("utf-8").length;
        // The text is padded with single-byte spaces until its UTF-8 length is a multiple of 8.
        // Example: 13 bytes round up to (13 + 7) / 8 * 8 = 16, so 3 spaces are appended.
        if (lenght % 8 != 0) {
            dataByteLenght = (lenght + 7) / 8 * 8;
            int counter = lenght;
            while (counter < dataByteLenght) {
                sourceData += " ";
                counter++;
            }
        } else {
            dataByteLenght = lenght;
        }

        targetBytes = sourceData.getBytes("utf-8");
        byte encrptedBytes[] = new byte[targetBytes.length];
        // The ciphertext has the padded length, so it is always a multiple of 8 bytes.
        bc.encrypt(targetBytes, 0, encrptedBytes, 0, encrptedBytes.length);
        return encrptedBytes;
    }

    //复制输入流到输出流
    public static void copyStream(InputStream input, OutputStream output) {
        // Copies in 1 KB chunks until read returns -1. Any exception silently ends the copy.
        // Neither stream is closed here; the caller owns both.
        byte[] buffer = new byte[1024];
        // Transfer bytes from in to out
        int len;
        try {
            while ((len = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, len);
            }
        } catch (Exception e) {
        }
    }

    public static boolean isVersionSupported(String version) {

        // Returns true when the string has fewer than three dot-separated parts. With three or
        // more parts, a major of 3 with minor 0 needs a patch of at least 1. Examples: "3.0.0" is
        // false, "3.0.1" true, "3.1.0" true, "4.0.0" true, "2.9.9" false. A null or non-numeric
        // input is caught and gives false.
        try {
            String v = version;
            String arrays[] = v.split("[.]");
            if (arrays.length > 2) {
                if (Integer.parseInt(arrays[0]) >= 3) {
                    if (Integer.parseInt(arrays[0]) == 3 && Integer.parseInt(arrays[1]) == 0) {
                        if (Integer.parseInt(arrays[2]) >= 1) {
                            return true;
                        }
                    } else {
                        return true;
                    }
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    public static String decryptFromBase64(String sourceData) {
        // Reverses encryptToBase64. android.util.Base64 DEFAULT decoding accepts the line breaks
        // that encoder inserts.
        BlockCipher bc = new BlockCipher();
        bc.setKey("YOUR_CIPHER_KEY");
        byte sourcesBytes[] = android.util.Base64.decode(sourceData, android.util.Base64.DEFAULT);
        byte targetBytes[] = new byte[sourcesBytes.length];
        bc.decrypt(sourcesBytes, 0, targetBytes, 0, sourcesBytes.length);
        String decrptedString = new String(targetBytes).trim();
        return decrptedString;
    }

    public static int dpToPx(float dpValue) {
        // Uses the application's display metrics instead of a passed context. Example: 16 dp at
        // density 2.75 gives 44 + 0.5, which truncates to 44 px.
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPxWithContext( Context context,float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getFileUriForWechat(Context context,File file) {

        // Returns "" for a null or missing file instead of throwing from FileProvider.
        if (file == null || !file.exists()) {
            return "";
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // Grants read access on this content URI to one fixed package name, so that app can open
        // it without an intent flag. The grant stays until it is revoked.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }
    public static String encryptToBase64(String sourceData) {
        String baseString = sourceData;
        int dataByteLenght;
        // A null or empty input is returned unchanged. The padding follows the same rule as
        // encryptToBytes, and an encoding failure returns "".
        if (StringUtils.isNotEmpty(sourceData)) {
            try {
                BlockCipher bc = new BlockCipher();
                bc.setKey("YOUR_CIPHER_KEY");
                int lenght = sourceData.getBytes("utf-8").length;
                if (lenght % 8 != 0) {
                    dataByteLenght = (lenght + 7) / 8 * 8;
                    int counter = lenght;
                    while (counter < dataByteLenght) {
                        sourceData += " ";
                        counter++;
                    }
                } else {
                    dataByteLenght = lenght;
                }

                byte targetBytes[] = sourceData.getBytes("utf-8");
                byte encrptedBytes[] = new byte[targetBytes.length];
                bc.encrypt(targetBytes, 0, encrptedBytes, 0, encrptedBytes.length);
                // DEFAULT mode wraps the output every 76 characters and ends it with a newline, so
                // callers comparing strings must allow for that.
                baseString = android.util.Base64.encodeToString(encrptedBytes, android.util.Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                baseString = "";
            }
        }
        return baseString;
    }

    public static boolean hasNoHardwareKeys(Context context) {
        // Returns true only when the device reports neither a permanent menu key nor a back key.
        ViewConfiguration vc = ViewConfiguration.get(context);
        boolean hasMenuKey = vc.hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * Creates a Downloads MediaStore row and streams the file into it, returning the new content
     * URI as a string. On any exception or null URI it returns orgFilePath instead, so callers
     * cannot rely on getting a content URI back.
     */
    public  static String copyToDownloads(Context context,String orgFilePath,String displayName) {

        ZJLog.e(TAG, "copyPrivateToDownload orgFilePath:" + orgFilePath + ",displayName:" + displayName);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "video/*");
        values.put(MediaStore.Images.Media.TITLE, displayName);
        // RELATIVE_PATH places the copy under Download/Care in shared storage.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Download/Care");
        Uri external = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        // insert can return null. outputStream then stays null, and the method falls through to
        // return orgFilePath.
        Uri insertUri = resolver.insert(external, values);
        try {
            inputStream = new FileInputStream(new File(orgFilePath));
            if (insertUri != null) {
                outputStream = resolver.openOutputStream(insertUri);
            }
            if (outputStream != null) {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                // The return happens inside try, but finally still closes both streams before the
                // method exits.
                return insertUri.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "copyPrivateToDownload error: " + e.toString());
            return orgFilePath;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ZJLog.e(TAG, "copyPrivateToDownload return: " + orgFilePath);
        return orgFilePath;
    }
    // 使用泛型的序列化方法，支持所有实现了 Serializable 接口的类
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopyList(List<T> sourceList) {
        // Copies by serializing the list to memory and reading it back, so the list and every
        // element must be Serializable. Any failure, including a non-serializable element, returns
        // null rather than a shallow copy.
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(sourceList);

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return (List<T>) objectInputStream.readObject();
        } catch (Exception e) {
            return null;
        }
    }
    public static Long downloadApk(Context context,String url){
        // Sets the shared apkFileName from the app-name string that installApk later reads. The
        // return value is the DownloadManager id, boxed into a Long.
        apkFileName = context.getString(R.string.app_name_pro) + ".apk";
        DownloadManager downloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        String fileRoute = "Care/app_cache/downLoad/apk";
        File file = new File(AppCacheDir.getRootDir(context, "Care"),fileRoute);
        if (!file.exists()) {
            file.mkdirs();
        }
        File apkFil = new File(file,apkFileName);
        // Removes any earlier copy at this location before enqueuing the new download.
        apkFil.delete();
        // DownloadManager resolves this relative route against the app's external files directory
        // for type "Care".
        request.setDestinationInExternalFilesDir(context, "Care", fileRoute + "/" + apkFileName);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);//移动网络或者WIFI上下载
        //获取下载ID
        return downloadManager.enqueue(request);
    }

    // 获取媒体文件的MIME类型，失败时为"text/plain"
    public static String getMediaMimeType(String filePath) {
        // Falls back to "text/plain" for a null path or when setDataSource throws. extractMetadata
        // itself may return null when the file has no MIME metadata.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String mimeType = "text/plain";
        if (filePath != null) {
            try {
                retriever.setDataSource(filePath);
                mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            } catch (RuntimeException e) {
            }
        }
        return mimeType;
    }

    public static Bitmap getImageThumbnail(String imagePath) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 获取新的大小
        // With inJustDecodeBounds, decodeFile returns null and only fills outWidth and outHeight,
        // which the scale factor needs.
        bitmap = BitmapFactory.decodeFile(imagePath, options);

        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;
        // The sample size is the smaller of width/100 and height/80, with a minimum of 1. Example:
        // 1000×800 gives 10, decoding about 100×80. A 50×40 image gives 0, which becomes 1.
        int beWidth = w / 100;
        int beHeight = h / 80;
        int be = 1;
        if (beWidth < beHeight) {
            be = beWidth;
        } else {
            be = beHeight;
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        // extractThumbnail then center-crops the result to exactly 100×80 and recycles the
        // intermediate bitmap.
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        // 利用ThumbnailUtils来创建缩略图，这里要指定要缩放哪个Bitmap对象
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, 100, 80,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static float applyDimension(Context context, int unit, float value) {
        Resources r;

        // A null context falls back to system resources. Example: COMPLEX_UNIT_DIP with value 16
        // at density 2.0 gives 32.0.
        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }

        return TypedValue.applyDimension(unit, value, r.getDisplayMetrics());
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is absent, and the result then stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        new StringBuilder().append("getStatusBarHeight: result:").append(result);
        return result;
    }

    // 导航栏高度
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // This has no zero check, unlike getStatusBarHeight. If the dimension is absent, id 0 is
        // passed on and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static List<TimeZoneBean> loadTimeZones(Context context) {
        // Any error is caught, and the list collected so far is returned, possibly empty.
        List<TimeZoneBean> list = new ArrayList<TimeZoneBean>(0);
        try {
            int curLanguage = ZJUtil.getCurLanguage();
            InputStream input;
            // Language code 1 selects the zh-CN asset, 3 selects the zh-TW asset, and every other
            // value selects the English asset.
            if (curLanguage == 1) {
                input = context.getResources().getAssets().open("timezones_zh-CN.xml");
            } else if (curLanguage == 3) {
                input = context.getResources().getAssets().open("timezones_zh-TW.xml");
            } else {
                input = context.getResources().getAssets().open("timezones_en.xml");
            }
            XmlPullParser parser = Xml.newPullParser();

            parser.setInput(input, "utf-8");
            TimeZoneBean timezone = null;

            // A new bean is started at each <timezone> start tag and added at its end tag. A child
            // tag outside any <timezone> hits a null bean, ending the parse with the entries
            // gathered so far.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("timezone")) {
                            timezone = new TimeZoneBean();
                        } else if (parser.getName().equals("timezone_id")) {
                            // This advances to the text event inside the child tag, so getText
                            // returns the value. The loop's own next() then moves past it.
                            eventType = parser.next();
                            timezone.setId(parser.getText());
                        } else if (parser.getName().equals("timezone_time")) {
                            eventType = parser.next();
                            timezone.setTime(parser.getText());
                        } else if (parser.getName().equals("timezone_rawoffset")) {
                            eventType = parser.next();
                            timezone.setRawoffset(parser.getText());
                        } else if (parser.getName().equals("timezone_name")) {
                            eventType = parser.next();
                            timezone.setName(parser.getText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("timezone")) {
                            list.add(timezone);
                            timezone = null;
                        }
                        break;
                }
            }
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 将int的ip转成10进制的字符串形式
     *
     * @param ipInt
     * @return ip
     */
    public static String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        int l = ipInt & 255;
        if (l == 0) {
            sb.append(((255 << 24) & ipInt) >>> 24).append(".").append(((255 << 16) & ipInt) >> 16).append(".")
                    .append(((255 << 8) & ipInt) >> 8);
        } else {
            sb.append(((255 << 24) & ipInt) >>> 24).append(".").append(((255 << 16) & ipInt) >> 16).append(".")
                    .append(((255 << 8) & ipInt) >> 8).append(".").append((255 & ipInt));
        }
        return sb.toString();
    }

    /**
     * 将10进制的ip转成int
     *
     * @param ip
     * @return ipInt
     */
    public static int ipToInt(String ip) {
        int ipInt = 0;
        try {
            String[] ips = ip.split("[.]");
            ipInt = (Integer.parseInt(ips[0]) << 24) & (255 << 24);
            ipInt += (Integer.parseInt(ips[1]) << 16) & (255 << 16);
            ipInt += (Integer.parseInt(ips[2]) << 8) & (255 << 8);
            ipInt += (Integer.parseInt(ips[3])) & 255;

        } catch (Exception e) {
        }
        return ipInt;
    }

    public static String getVersionName(Context context) {
        // Returns "" if the package lookup fails. versionName itself may also be null when the
        // manifest sets none.
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "";
        }
        return version;
    }

}

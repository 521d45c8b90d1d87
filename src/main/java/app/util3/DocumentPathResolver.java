/*
 * Turns an Android Uri into a filesystem path string by two separate entry points. getDocumentPath
 * first tries authority-specific lookups for document Uris, then a query of the MediaStore DATA
 * column, and as a last resort copies the content into a uniquely named file under the app cache
 * "documents" directory and returns that file's path. getRealPath uses a similar authority
 * dispatch but resolves through getMediaPathFromUri, and only returns a path that exists on disk.
 * getFileName, used to name the cache copy, calls back into getDocumentPath when the resolver
 * reports no MIME type. The methods keep no shared state.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.hm.hrouter.utils.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DocumentPathResolver {
    /**
     * 真实路径获取入口
     */
    @SuppressLint("NewApi")
    public static String getDocumentPath(Context context, Uri uri) {
        // When none of the inner branches returns, control falls through to the scheme checks
        // below, so a document Uri can still end up being queried or copied.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // DocumentProvider
            if (isExternalStorageDocument(uri)) {
                // ExternalStorageProvider
                String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as "primary:DCIM/a.jpg" splits into the volume "primary" and
                // "DCIM/a.jpg", giving the external storage root + "/DCIM/a.jpg"; other volumes
                // fall through. An id with no colon has no split[1].
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider.
                String id = DocumentsContract.getDocumentId(uri);
                // Ids starting "raw:" already carry the path, and substring(4) drops the
                // four-character prefix, so "raw:/storage/x.pdf" becomes "/storage/x.pdf".
                if (id != null && id.startsWith("raw:")) {
                    return id.substring(4);
                }

                String[] contentUriPrefixesToTry = new String[]{
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads"
                };
                // Each downloads collection is tried in order. A non-numeric id makes
                // Long.parseLong throw, and the empty catch moves on to the next prefix and
                // finally to the cache copy. queryDataColumn returns "" rather than null on a
                // miss, hence both checks.
                for (String contentUriPrefix : contentUriPrefixesToTry) {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.parseLong(id));
                        String ret = queryDataColumn(context, contentUri, null, null);
                        if (ret != null&&!ret.equals("")) {
                            return ret;
                        }
                    } catch (Exception e) {

                    }
                }
                // path could not be retrieved using ContentResolver, therefore copy file to accessible cache using streams
                File ret = createUniqueFile(getFileName(context, uri), getDocumentsCacheDir(context));
                // result stays null when no file name is found or the cache file cannot be
                // created. Copy failures are only logged inside copyUriToFile, and the path is
                // returned either way.
                String result = null;
                if (ret != null) {
                    result = ret.getAbsolutePath();
                    copyUriToFile(context, uri, result);
                }
                return result;
            } else if (isMediaDocument(uri)) {
                // MediaProvider
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                Uri contentUri = null;
                // Only image, video and audio select a collection. Any other type leaves
                // contentUri null for the query, whose exception is caught in queryDataColumn and
                // turned into "".
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String selection = "_id=?";
                // split[1] is the row id inside the chosen collection, matched against the _id
                // column.
                String[] selectionArgs = {split[1]};

                String path = queryDataColumn(context, contentUri, selection, selectionArgs);
                if (path != null&&!path.equals("")) {
                    return path;
                }
            }
        }
        // Reached for plain content Uris and for document Uris that produced no path above.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // MediaStore (and general), and a document that got no path above
            String path = queryDataColumn(context, uri, null, null);
            if (path != null&&!path.equals("")) {
                return path;
            }
            // Same copy-to-cache fallback as the downloads branch, using the display name or
            // path-derived name.
            File ret = createUniqueFile(getFileName(context, uri), getDocumentsCacheDir(context));
            String result = null;
            if (ret != null) {
                result = ret.getAbsolutePath();
                copyUriToFile(context, uri, result);
            }
            return result;
        } else if ("file".equalsIgnoreCase(uri.getScheme()) || TextUtils.isEmpty(uri.getScheme())) {
            // File
            return uri.getPath();
        }
        // Schemes other than content, file or empty, such as http, give null.
        return null;
    }

    public static String getLastPathSegment(String path) {
        if (path == null) {
            return null;
        }

        // With no slash, lastIndexOf gives -1 and the whole string is returned. "a/b/c.txt" gives
        // "c.txt", and a trailing slash gives "".
        int lastSlashIndex = path.lastIndexOf('/');
        return path.substring(lastSlashIndex + 1);
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static String queryDataColumn(
            Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Only the DATA column ("_data") is requested, and only the first matching row is read.
        final String column = MediaStore.MediaColumns.DATA;
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        // "" rather than null signals a null cursor, an empty result or a caught exception, so
        // callers test for both.
        return "";
    }

    /**
     * Streams the Uri content into localFilePath in 1 KB chunks. Opening with append false
     * truncates any existing file, including the empty one createUniqueFile just made.
     */
    public static void copyUriToFile(Context context, Uri uri, String localFilePath) {
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new BufferedOutputStream(new FileOutputStream(localFilePath, false));
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException ignored) {
            ignored.printStackTrace();
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @return the newly created file, or null if it could not be created
     */
    @androidx.annotation.Nullable
    public static File createUniqueFile(@androidx.annotation.Nullable String src, File targetDirectory) {
        if (src == null) {
            return null;
        }

        // If the name is taken, a counter is inserted before the last extension: "report.pdf"
        // becomes "report(1).pdf", then "report(2).pdf", until a free name is found. With
        // infoIndex > 0 a leading-dot name like ".nomedia" keeps its whole name as the base,
        // giving ".nomedia(1)".
        File newFile = new File(targetDirectory, src);
        if (newFile.exists()) {
            int currentCount = 0;
            int infoIndex = src.lastIndexOf('.');
            String name = src;
            String info = "";
            if (infoIndex > 0) {
                name = src.substring(0, infoIndex);
                info = src.substring(infoIndex);
            }
            while (newFile.exists()) {
                String newFileName = name + "(" + ++currentCount + ")" + info;
                newFile = new File(targetDirectory, newFileName);
            }
        }

        try {
            // createNewFile returns false if the name became taken after the existence loop, and
            // that case is reported as null like an IOException.
            if (!newFile.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }

        return newFile;
    }

    public static final String DOCUMENTS_DIR_NAME = "documents";

    public static File getDocumentsCacheDir(@androidx.annotation.NonNull Context context) {
        // The mkdirs result is not checked, so a failure surfaces only later when createUniqueFile
        // cannot create its file.
        File dir = new File(context.getCacheDir(), DOCUMENTS_DIR_NAME);
        if (!dir.exists()) dir.mkdirs();

        return dir;
    }

    public static String getFileName(@androidx.annotation.NonNull Context context, Uri uri) {
        // With a known MIME type the name comes from the DISPLAY_NAME column. Without one it comes
        // from the last component of the resolved path, or from the Uri string itself when no path
        // is found.
        String mimeType = context.getContentResolver().getType(uri);
        String filename = null;

        if (mimeType == null) {
            String path = getDocumentPath(context, uri);
            if (path == null) {
                filename = getLastPathSegment(uri.toString());
            } else {
                File file = new File(path);
                filename = file.getName();
            }
        } else {
            Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
            if (returnCursor != null) {
                try {
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex >= 0 && returnCursor.moveToFirst()) {
                        filename = returnCursor.getString(nameIndex);
                    }
                } finally {
                    returnCursor.close();
                }
            }
        }
        if (filename == null) {
            return null;
        }
        // Only the last extension is dropped; the caller adds one from the content check.
        int dot = filename.lastIndexOf('.');
        // dot > 0 keeps names whose only dot is the first character, so ".hidden" is returned
        // unchanged.
        return dot > 0 ? filename.substring(0, dot) : filename;
    }

    /**
     * First treats the Uri path as a file path. A path not under the external storage root has its
     * first segment replaced by that root, so "/external/images/media/5" becomes root +
     * "/images/media/5". A path with no second slash gives null.
     */
    public static String getMediaPathFromUri(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        String authority = contentUri.getAuthority();
        String uriStr = contentUri.getPath();
        String prefix = Environment.getExternalStorageDirectory().getAbsolutePath();
        // 检查URI是否以SD卡的路径开头
        if (!uriStr.startsWith(prefix)) {
            // 否则，尝试获取SD卡的外部存储目录
            int mediaIndex = uriStr.indexOf(File.separator, 1);
            if (mediaIndex != -1) {
                uriStr = prefix + uriStr.substring(mediaIndex);
            } else {
                uriStr = null;
            }
        }

        // The DATA column is queried only when the rebuilt path does not exist. If the query
        // returns no row, the nonexistent rebuilt path is still returned, and getRealPath filters
        // it out afterwards.
        if (uriStr == null || !new File(uriStr).exists()) {
            ContentResolver resolver = context.getContentResolver();
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = resolver.query(contentUri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    int index = cursor.getColumnIndexOrThrow(projection[0]);
                    if (index != -1) {
                        uriStr = cursor.getString(index);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    // A missing DATA column yields null, while the cursor is still closed in
                    // finally.
                    return null;
                } finally {
                    cursor.close();
                }
            }
        }

        return uriStr;
    }


    /**
     * 真实路径获取入口
     */
    public static String getRealPath(Context corxt, Uri uri) {

        String path = null;
        // 判断是否是document uri
        if (DocumentsContract.isDocumentUri(corxt, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String type = null, dataId = null;
            // Only an id with exactly one colon sets type and dataId. A plain numeric downloads id
            // such as "1234" leaves both null and goes to the numeric lookup below.
            String[] split = documentId.split(":");
            if (split.length == 2) {
                type = split[0];
                dataId = split[1];
            }
            // Authorities not listed leave path null, so the method returns null.
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":// 外部存储设备
                    if ("primary".equals(type)) {
                        path = Environment.getExternalStorageDirectory() + File.separator + dataId;
                    }
                    break;
                case "com.android.providers.media.documents":// 媒体信息
                    Uri mediaUri = null;
                    switch (type) {
                        case "image":
                            mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "audio":
                            mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            break;
                        case "video":
                            mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            break;
                        // Unlike getDocumentPath, "document" ids are also looked up, in the
                        // external Files collection.
                        case "document":
                            mediaUri = MediaStore.Files.getContentUri("external");
                            break;
                    }
                    if (mediaUri != null) {
                        path = getMediaPathFromUri(corxt, mediaUri, "_id=?", new String[]{dataId});
                    }
                    break;
                case "com.android.providers.downloads.documents":// downloads文档
                    if ("raw".equals(type)) {
                        path = dataId;
                    } else {
                        Uri contentUri = Uri.parse("content://downloads/public_downloads");
                        Uri downloadUri = null;
                        try {
                            // Only the public_downloads collection is tried here, and a
                            // non-numeric id is logged and leaves path null.
                            downloadUri = ContentUris.withAppendedId(contentUri, Long.valueOf(documentId));
                            path = getMediaPathFromUri(corxt, downloadUri, null, null);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {// 来自其他应用通过ContentProvider传递的信息
            // Content Uris from other providers go through the same rewrite-then-query logic with
            // no selection.
            path = getMediaPathFromUri(corxt, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {// 文件
            path = uri.getPath();
        }
        // path不为null的话，再进行文件是否存在判断
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return path;// 返回解析的文件路径
    }
}

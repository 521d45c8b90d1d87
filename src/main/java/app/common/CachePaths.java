/*
 * Relative directory paths under a shared Care root, split into a persistent app_files tree and a
 * disposable app_cache tree. The strings have no leading slash, so they resolve against whatever
 * base directory they are joined to. Nothing here creates directories.
 */
package app.common;

/**
 * Public and instantiable with no private constructor, but every member is static. apkDownloadDir
 * spells downLoad with a capital L, so on a case-sensitive file system it sits beside, not inside,
 * the download folder.
 */
public class CachePaths {
    /**
     * APP文件夹
     */
    public static final String filesDir = "Care/app_files";

    /**
     * 图片目录
     */
    public static final String imageDir = "Care/app_files/image";
    
    /**
     * APP缓存目录
     */
    public static final String cacheDir = "Care/app_cache";
    /**
     * 本地视频缓存目录
     */
    public static final String localVideoDir="Care/app_cache/local/video";
    /**
     * 本地图片缓存目录
     */
    public static final String localPictureDir="Care/app_cache/local/picture";

    /**
     * 云服务下载文件缓存目录
     */
    public static final String cloudDownloadDir="Care/app_cache/download/cloud";
    /**
     * 录像下载文件缓存目录
     */
    public static final String recordDownloadDir="Care/app_cache/download/record";
    
    /**
     * Apk下载文件缓存目录   
     */
    public static final String apkDownloadDir="Care/app_cache/downLoad/apk";
    /**
     * 录像图标目录
     */
    public static final String recordIconDir="Care/app_cache/icon/record";
    /**
     * 云存储图标目录
     */
    public static final String cloudIconDir="Care/app_cache/icon/cloud";

    /**
     * Sits directly under Care, outside both the app_files and app_cache trees.
     */
    public static final String cloudDir="Care/cloud";
    /**
     * 本地测试文件缓存目录
     */
    public static final String localTestDir="Care/app_cache/local/test";

    /**
     * Lives under app_files, so it belongs with the persistent data rather than the cache.
     */
    public static final String envDir = "Care/app_files/env";
}

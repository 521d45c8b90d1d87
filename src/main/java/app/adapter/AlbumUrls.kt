/*
 * Keeps two process-wide mutable strings, so any code can swap either address at runtime.
 */
package app.adapter

/**
 * Default video and image addresses.
 */
object AlbumUrls {
    /**
     * A presigned query-string URL: the service checks the signature parameters, and X-Amz-Expires
     * gives a 10800-second window from the signing time, after which the link stops working.
     */
    var videoUrl =
        "https://album-storage.example/sample/060000_5.mp4?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=YOUR_ACCESS_KEY_ID%2F20240704%2Fcn-southwest-2%2Fs3%2Faws4_request&X-Amz-Date=20240704T021504Z&X-Amz-Expires=10800&X-Amz-SignedHeaders=host&X-Amz-Signature=YOUR_SIGNATURE"
    /**
     * Same signed form and expiry rule as videoUrl.
     */
    var imageUrl =
        "https://album-storage.example/sample/151024_1073.jpeg?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=YOUR_ACCESS_KEY_ID%2F20240704%2Fcn-southwest-2%2Fs3%2Faws4_request&X-Amz-Date=20240704T021504Z&X-Amz-Expires=10800&X-Amz-SignedHeaders=host&X-Amz-Signature=YOUR_SIGNATURE"

}

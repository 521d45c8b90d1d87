/*
 * Maps media file extensions and MIME types to integer type IDs, then classifies those IDs as
 * audio, MIDI, video, image or playlist. The init block fills two lookup tables from one
 * registration list, one from extension to type info and one from MIME type to type ID, and then
 * builds a comma-separated list of all extensions. Path-based checks look up the file's uppercased
 * extension. The MIME-based checks open the file with MediaMetadataRetriever, read its MIME type
 * and look that up. Each category uses an inclusive ID range with FIRST and LAST bounds, so a new
 * ID must stay inside its group's range to be classified.
 */
package app.util3

import android.media.MediaMetadataRetriever
import java.util.Locale

object MediaTypeHelper {
    /**
     * Pairs a type ID with its MIME type, one instance per registered extension.
     */
    open class MediaTypeInfo {
        var mimeType: String?
        var typeId: Int

        constructor(typeId: Int, mimeType: String?) {
            this.typeId = typeId
            this.mimeType = mimeType
        }

    }

    // Constants
    const val EMPTY: String = ""

    // Audio file formats
    const val MP3: Int = 1
    const val M4A: Int = 2
    const val WAV: Int = 3
    const val AMR: Int = 4
    const val AWB: Int = 5
    const val WMA: Int = 6
    const val OGG: Int = 7
    /**
     * Groups are separated by gaps: audio 1 to 7, MIDI 11 to 13, video 21 to 25, image 31 to 35
     * and playlist 41 to 43.
     */
    const val AUDIO_FIRST: Int = MP3
    const val AUDIO_LAST: Int = OGG

    // Audio MIDI file formats
    const val MIDI: Int = 11
    const val SMF: Int = 12
    const val IMY: Int = 13
    const val MIDI_FIRST: Int = MIDI
    const val MIDI_LAST: Int = IMY

    // Video file formats
    const val MP4: Int = 21
    const val M4V: Int = 22
    const val VIDEO_3GP: Int = 23
    const val VIDEO_3G2: Int = 24
    const val WMV: Int = 25
    const val VIDEO_FIRST: Int = MP4
    const val VIDEO_LAST: Int = WMV

    // Image file formats
    const val JPG: Int = 31
    const val GIF: Int = 32
    const val PNG: Int = 33
    const val BMP: Int = 34
    const val WBMP: Int = 35
    const val IMAGE_FIRST: Int = JPG
    const val IMAGE_LAST: Int = WBMP

    // Playlist formats
    const val M3U: Int = 41
    const val PLS: Int = 42
    const val WPL: Int = 43
    const val PLAYLIST_FIRST: Int = M3U
    const val PLAYLIST_LAST: Int = WPL

    /**
     * Keys are uppercase extensions without the dot. Both maps must be declared above init,
     * because object properties and init blocks run in source order.
     */
    val MEDIA_TYPES: HashMap<String?, MediaTypeInfo?> =
        HashMap<String?, MediaTypeInfo?>()
    /**
     * Several extensions share a MIME type, and later registrations overwrite earlier ones. For
     * example, "video/mp4" is registered for MP4 and then M4V, so it maps to M4V (22).
     */
    val ID_BY_MIME: HashMap<String?, Int?> = HashMap<String?, Int?>()

    var supportedExtensions: String?

    init {
        registerType("MP3", MP3, "audio/mpeg")
        registerType("M4A", M4A, "audio/mp4")
        registerType("WAV", WAV, "audio/x-wav")
        registerType("AMR", AMR, "audio/amr")
        registerType("AWB", AWB, "audio/amr-wb")
        registerType("WMA", WMA, "audio/x-ms-wma")
        registerType("OGG", OGG, "application/ogg")

        registerType("MID", MIDI, "audio/midi")
        registerType("XMF", MIDI, "audio/midi")
        registerType("RTTTL", MIDI, "audio/midi")
        registerType("SMF", SMF, "audio/sp-midi")
        registerType("IMY", IMY, "audio/imelody")

        registerType("MP4", MP4, "video/mp4")
        registerType("M4V", M4V, "video/mp4")
        registerType("3GP", VIDEO_3GP, "video/3gpp")
        registerType("3GPP", VIDEO_3GP, "video/3gpp")
        registerType("3G2", VIDEO_3G2, "video/3gpp2")
        registerType("3GPP2", VIDEO_3G2, "video/3gpp2")
        registerType("WMV", WMV, "video/x-ms-wmv")

        registerType("JPG", JPG, "image/jpeg")
        registerType("JPEG", JPG, "image/jpeg")
        registerType("GIF", GIF, "image/gif")
        registerType("PNG", PNG, "image/png")
        registerType("BMP", BMP, "image/x-ms-bmp")
        registerType("WBMP", WBMP, "image/vnd.wap.wbmp")

        registerType("M3U", M3U, "audio/x-mpegurl")
        registerType("PLS", PLS, "audio/x-scpls")
        registerType("WPL", WPL, "application/vnd.ms-wpl")

        val builder = StringBuilder()
        // The order follows HashMap iteration, not registration order.
        for (ext in MEDIA_TYPES.keys) {
            if (builder.length > 0) {
                builder.append(',')
            }
            builder.append(ext)
        }
        supportedExtensions = builder.toString()
    }

    fun registerType(extension: String?, typeId: Int, mimeType: String?) {
        // Registering the same extension again replaces its earlier entry.
        MEDIA_TYPES.put(extension, MediaTypeInfo(typeId, mimeType))
        ID_BY_MIME.put(mimeType, typeId)
    }

    fun findMediaInfo(path: String): MediaTypeInfo? {
        // Everything after the last dot is the extension: "clip.v2.mp4" gives "MP4".
        val index = path.lastIndexOf(".")

        if (index < 0) {
            return null
        }

        // Uppercasing makes the lookup case-insensitive, so "a.Jpg" finds JPG. A trailing dot
        // gives an empty extension, and the lookup returns null.
        val ext = path.substring(index + 1).uppercase(Locale.getDefault())

        return MEDIA_TYPES.get(ext)
    }

    /**
     * Returns a supported file format type by MIME type
     * Returns 0 if MIME type is not supported.
     */
    fun getTypeIdByMime(mimeType: String?): Int {
        val typeId = ID_BY_MIME.get(mimeType)
        // 0 lies outside every group range, so it classifies as no type. A null MIME type also
        // gives 0.
        if (typeId == null) {
            return 0
        } else {
            return typeId
        }
    }

    fun getAudioFileExtension(path: String): String {
        val mmr = MediaMetadataRetriever()
        // Unlike in isMp3File, exceptions from setDataSource propagate to the caller here.
        mmr.setDataSource(path)
        val audioMimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        val typeId = getTypeIdByMime(audioMimeType)
        // Any type other than WAV, including an unknown MIME type, yields "mp3".
        if (typeId == WAV) {
            return "wav"
        } else if (typeId == MP3) {
            return "mp3"
        }
        return "mp3"
    }

    fun isAudioType(typeId: Int): Boolean {
        // MIDI IDs count as audio too.
        return (AUDIO_FIRST <= typeId && typeId <= AUDIO_LAST) ||
                (MIDI_FIRST <= typeId && typeId <= MIDI_LAST)
    }

    /**
     * Decided by the extension only; the file is not opened.
     */
    fun isAudioFile(path: String): Boolean {
        val mediaType = findMediaInfo(path)

        if (mediaType != null) {
            return isAudioType(mediaType.typeId)
        } else {
            return false
        }
    }

    /*
     * 判断文件是否为 MP3 格式，读取失败时返回 false
     */
    fun isMp3File(path: String): Boolean {
        var isMp3 = false
        try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(path)
            val audioMimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            val typeId = getTypeIdByMime(audioMimeType)
            if (typeId == MP3) {
                isMp3 = true
            }
        } catch (e: Exception) {
            isMp3 = false
        }

        return isMp3
    }

    fun isMp3OrWavFile(path: String): Boolean {
        var isSupport = false
        val mmr = MediaMetadataRetriever()
        // Exceptions from reading the file propagate to the caller, as in isWavFile.
        mmr.setDataSource(path)
        val audioMimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        val typeId = getTypeIdByMime(audioMimeType)

        if (typeId == MP3 || typeId == WAV) {
            isSupport = true
        }

        return isSupport
    }

    fun isWavFile(path: String): Boolean {
        var isSupport = false
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(path)
        val audioMimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        val typeId = getTypeIdByMime(audioMimeType)

        if (typeId == WAV) {
            isSupport = true
        }

        return isSupport
    }


    fun isImageType(typeId: Int): Boolean {
        return IMAGE_FIRST <= typeId && typeId <= IMAGE_LAST
    }


    fun isPlaylistType(typeId: Int): Boolean {
        return PLAYLIST_FIRST <= typeId && typeId <= PLAYLIST_LAST
    }

    fun isVideoType(typeId: Int): Boolean {
        return VIDEO_FIRST <= typeId && typeId <= VIDEO_LAST
    }

    /**
     * Decided by the extension only; the file is not opened.
     */
    fun isVideoFile(path: String): Boolean {
        val mediaType = findMediaInfo(path)

        if (mediaType != null) {
            return isVideoType(mediaType.typeId)
        } else {
            return false
        }
    }
}

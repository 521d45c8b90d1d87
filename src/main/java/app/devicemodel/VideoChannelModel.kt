/*
 * Holds a video channel mode, which defaults to 4, and whether it is selected; both fields feed
 * the generated equality and the hash.
 */
package app.devicemodel

data class VideoChannelModel(
    var channelMode: Int = 4,
    var isSelect: Boolean = false
) {
    override fun hashCode(): Int {
        var result = channelMode
        result = 31 * result + isSelect.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoChannelModel(channelMode=$channelMode, isSelect=$isSelect)"
    }
}

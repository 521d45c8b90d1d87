/*
 * Describes one album category by an integer type, a description and open and selected flags, and
 * maps the type to a display label.
 */
package app.adapter

data class AlbumTypeInfo(
    var type: Int = -1,
    var descContent: String = "",
    var isOpen: Boolean = false,
    var isSelected: Boolean = false
) {

    // Display name of the album category for the current type
    fun getTypeName(): String {
        // Only 2, 3 and 4 get their own labels; the default -1, and 0, 1 or any other value, fall
        // to the else label.
        return when (type) {
            2 -> {
                "老人"
            }
            3 -> {
                "儿童"
            }
            4 -> {
                "宠物"
            }
            else -> {
                "常规"
            }
        }
    }

    override fun toString(): String {
        return "AiAlbumTypeInfo(type=$type, descContent=$descContent, isOpen=$isOpen, isSelected=$isSelected)"
    }
}

/*
 * Holds one settings item as a mutable name and type, both empty by default.
 */
package app.doorbell

data class DoorbellSettingEntity(
    var itemName: String = "",
    var itemType: String = "",
) {

    override fun toString(): String {
        return "BoorbellSettingEntity(itemName=$itemName, itemType=$itemType)"
    }
}

/*
 * Holds one service entry. Equality and hashCode use only serviceId, so two beans with the same id
 * are equal, and deduplicate in sets, whatever their other fields.
 */
package teltevik

class EventServiceTypeBean {

  var serviceId: Int = 0

  var buyTime: String = ""
  var enabled: Boolean = false
  var aiIotType: Int = 0
  var isSelfBuiltAlbum: Boolean = false

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventServiceTypeBean) return false
    return serviceId == other.serviceId
  }

  override fun hashCode(): Int {
    return serviceId
  }

  override fun toString(): String {
    return "EventServiceTypeBean(serviceId=$serviceId, buyTime='$buyTime, aiIotType=$aiIotType')"
  }


}

/*
 * Holds one album service entry for a multi-type list: an id, an integer type, display text,
 * optional package, payment and album objects, and a selection flag.
 */
package app.adapter

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.hm.bean.AlbumInfo
import com.torrelia.framwork.network.model.PayInfoBean
import com.chad.library.adapter.base.entity.MultiItemEntity

data class AlbumServiceInfo(
    var pId: String = "",
    var pType: Int = 0,
    var title: String = "",
    var descContent: String = "",
    var packageInfo: ChargePackageBean? = null,
    var payInfoBean: PayInfoBean? = null,
    var albumInfo: AlbumInfo? = null,
    var isSelected: Boolean = false,
) : MultiItemEntity {
    /**
     * Fixed at 0, so every instance reports the same view type whatever its pType holds.
     */
    override val itemType: Int
        get() = 0

    override fun toString(): String {
        return "AiAlbumServiceInfo(pId=$pId, pType=$pType, title=$title, descContent=$descContent, packageInfo=$packageInfo, payInfoBean=$payInfoBean, albumInfo=$albumInfo, isSelected=$isSelected)"
    }

}

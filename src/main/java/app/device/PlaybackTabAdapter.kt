package app.device

import android.content.Context

import com.evlevio.smarthome.viewer.bean.Device
import com.torrelia.care.viewer.main.playBack.view.PlayBackPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 播放页面切换设备的tab
 */
class PlaybackTabAdapter(private val itemClickListener : DeviceEventListener): CommonNavigatorAdapter() {

    private val devices = mutableListOf<Device>()

    fun setData(data: List<Device>){
        devices.clear()
        devices.addAll(data)
        // notifyDataSetChanged() is called after the list is replaced so the tabs are rebuilt from the new data.
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return devices.size
    }

    /**
     * Returns null, so no indicator is supplied.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
        // A null context gives no title view for that index.
        return if (context == null){
            null
        }else{
            PlayBackPagerTitleView(context,index, devices[index], itemClickListener)
        }
    }
}

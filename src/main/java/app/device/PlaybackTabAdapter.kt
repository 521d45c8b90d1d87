package app.device

import android.content.Context

import com.evlevio.smarthome.viewer.bean.Device
import com.torrelia.care.viewer.main.playBack.view.PlayBackPagerTitleView

import sj.a_2
import sj.c_2
import sj.d_2

/**
 * 播放页面切换设备的tab
 */
class PlaybackTabAdapter(private val itemClickListener : DeviceEventListener): a_2() {

    private val devices = mutableListOf<Device>()

    fun setData(data: List<Device>){
        devices.clear()
        devices.addAll(data)
        // e() is called after the list is replaced so the tabs are rebuilt from the new data.
        e()
    }

    override fun a(): Int {
        return devices.size
    }

    /**
     * Returns null, so no c_2 is supplied.
     */
    override fun b(context: Context?): c_2? {
        return null
    }

    override fun c(context: Context?, index: Int): d_2? {
        // A null context gives no title view for that index.
        return if (context == null){
            null
        }else{
            PlayBackPagerTitleView(context,index, devices[index], itemClickListener)
        }
    }
}

/*
 * Lets the user choose how long before a device's screen turns off. Options are parsed from asset
 * JSON, given labels from the auto_screen_time array, and the option matching the device's current
 * time is marked. A tap selects one option, shows a loading dialog and sends its seconds through
 * RvsVideoManager. ScreenTimeCallback reports the outcome.
 */
package com.torrelia.care.viewer.setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callstate.readAssetText
import com.evlevio.smarthome.viewer.tools.RvsVideoManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.framwork.utiles.DialogManager

class AutoTurnOffScreenActivity: BaseActivity() {
    private lateinit var deviceId: String
    private lateinit var rvsVideoManager: RvsVideoManager
    private lateinit var autoTurnOffRV:RecyclerView
    /**
     * Public so ScreenTimeCallback can dismiss it once the request ends.
     */
    var mLoadingDialog: DialogManager?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false,R.layout.activity_auto_turn_off_screen)
        setTitleContent(R.string.title_text_pause_screen)
        mLoadingDialog = DialogManager.getInstance()
        deviceId = intent.getStringExtra("deviceId").toString()
        rvsVideoManager=RvsVideoManager(deviceId)
        autoTurnOffRV=findViewById(R.id.autoTurnOffRV)
        val oftenTextBeans = Gson().fromJson<List<AutoScreenData>>(
            BaseApplication.getInstance().readAssetText(),
            object : TypeToken<List<AutoScreenData>>() {}.type
        )
        val descs=resources.getStringArray(R.array.auto_screen_time)
        // Labels are matched by index; for example, with five options and four array entries, the
        // fifth keeps the desc from the JSON.
        for ((index, tempBean1) in oftenTextBeans.withIndex()) {
            if (index< descs.size){
                tempBean1.desc=descs[index]
            }
            // Every option whose seconds equals the device's current screen time is marked
            // selected.
            if (tempBean1.seconds==rvsVideoManager.screenTime){
               tempBean1.isSelected=true
            }
        }
        val oftenTextAdapter=AutoTurnOffScreenAdapter(oftenTextBeans,this)
        autoTurnOffRV.layoutManager=LinearLayoutManager(this)
        autoTurnOffRV.adapter=oftenTextAdapter
        oftenTextAdapter.setOnItemClickListener {
                adapter, view, position ->
            oftenTextBeans.forEachIndexed { index, data ->
                data.isSelected = index == position
            }
            val bean = oftenTextBeans[position]
            adapter.notifyDataSetChanged()
            mLoadingDialog?.showLoading(this)
            // The callback dismisses the loading dialog and, on success, returns the seconds to
            // the caller and closes this screen.
            rvsVideoManager.setRVSVideoScreenTime(bean.seconds, ScreenTimeCallback(this, bean))

        }
    }


}

/*
 * Loads the album's days a page at a time through the SDK and appends each page to mDays, which
 * the list adapter binds row by row. The refresh layout's load-more asks for the next page. Taps
 * come back through mListener, which opens the media viewer or the daily list according to the
 * position code. The page number goes up before each extra request and is rolled back on failure,
 * so a retry asks for the same page.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import album.AlbumHomeViewHolder
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.utils.ChargeMediaUtils
import ui.album.AlbumItemListener

/**
 * A device's AI album: its days, each a video with its first pictures, a page at a time. The video
 * or a picture opens in the viewer, "more" opens the day's pictures (AIDailyAlbumListActivity),
 * the gear opens the album settings.
 */
class AIAlbumActivity : BaseActivity() {
    private var mDeviceId = ""
    /**
     * Never changed in this class, so every request and the daily screen get 0.
     */
    private var mAlbumType = 0
    /**
     * One-based number of the page to request; load-more raises it before asking.
     */
    private var mPageNo = 1
    private val mPageSize = 20
    private val mDays = mutableListOf<AIAlbumVideoBean>()
    private var vRefreshLayout: SmartRefreshLayout? = null
    private var vNoDataCl: View? = null

    private val mListener = object : AlbumItemListener {
        override fun onAlbumVideoSelected(position: Int, video: AIAlbumVideoBean?, pic: AIAlbumPicBean?) {
            // 1 plays the day's video, 2 shows the picture, 3 opens the whole day.
            when (position) {
                // A missing video or picture passes an empty URL rather than null.
                1 -> ChargeMediaUtils.openFile(this@AIAlbumActivity, 1, 2, video?.videoDownloadUrl ?: "")
                2 -> ChargeMediaUtils.openFile(this@AIAlbumActivity, 2, 2, pic?.getPicDownloadUrl() ?: "")
                3 -> startActivity(Intent(this@AIAlbumActivity, AIDailyAlbumListActivity::class.java).apply {
                    putExtra("deviceId", mDeviceId)
                    putExtra("album_type", mAlbumType)
                    putExtra("day_time", video?.date)
                    // The daily screen gets the video's picture URL under album_video_url and its
                    // download URL under image_url.
                    putExtra("album_video_url", video?.videoPicUrl)
                    putExtra("image_url", video?.videoDownloadUrl)
                    putExtra("album_video_fileId", video?.videoFileId)
                })
            }
        }

        override fun onAlbumPicSelected(info: AIAlbumPicBean, selected: Boolean) {
        }
    }

    private val mAdapter = object : RecyclerView.Adapter<AlbumHomeViewHolder>() {
        // Each holder gets the shared listener once, when it is created, so rebinding only changes
        // the day it shows.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AlbumHomeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ai_album_layout, parent, false)
        ).apply { setListener(mListener) }

        override fun onBindViewHolder(holder: AlbumHomeViewHolder, position: Int) {
            holder.bind2(mDays[position])
        }

        override fun getItemCount() = mDays.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_ai_album_layout)
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        findViewById<TextView>(R.id.ai_album_device_name_txt).text =
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).deviceInfo?.deviceName ?: ""
        findViewById<View>(R.id.ai_album_set_img).setOnClickListener {
            startActivity(Intent(this, AiAlbumSetSelectActivity::class.java).putExtra("deviceId", mDeviceId))
        }
        vNoDataCl = findViewById(R.id.ai_album_no_data_cl)
        findViewById<RecyclerView>(R.id.ai_album_list_rv).apply {
            layoutManager = LinearLayoutManager(this@AIAlbumActivity)
            adapter = mAdapter
        }
        vRefreshLayout = findViewById(R.id.album_smart_refresh_layout)
        vRefreshLayout?.setOnLoadMoreListener {
            mPageNo++
            getAlbumList()
        }
        getAlbumList()
    }

    private fun getAlbumList() {
        // Each reply appends to mDays and nothing clears it, so pages are never reloaded in place.
        ZJViewerSdk.getInstance().albumInstance().getAlbumVideoList(mDeviceId, mAlbumType, mPageNo, mPageSize,
            object : IGetAlbumVideoListCallback {
                override fun getAlbumVideoList(list: MutableList<AIAlbumVideoBean>) {
                    // A page shorter than mPageSize is the last one.
                    if (list.size < mPageSize) {
                        // A last page of exactly 20 leaves load-more on, so one more request
                        // returns an empty page and turns it off then.
                        vRefreshLayout?.setEnableLoadMore(false)
                    }
                    mDays.addAll(list)
                    mAdapter.notifyDataSetChanged()
                    // The empty view shows only when no day has loaded at all, not when a later
                    // page comes back empty.
                    vNoDataCl?.visibility = if (mDays.isEmpty()) View.VISIBLE else View.GONE
                    // Ends the load-more spinner whether or not data came back.
                    vRefreshLayout?.finishLoadMore()
                }

                override fun onError(errorCode: Int) {
                    // Undoes the increment from load-more so the next pull asks for the same page
                    // again, e.g. a failure on page 3 sets 2 and the retry asks for 3; the first
                    // page stays 1.
                    if (mPageNo > 1) mPageNo--
                    vNoDataCl?.visibility = if (mDays.isEmpty()) View.VISIBLE else View.GONE
                    vRefreshLayout?.finishLoadMore()
                }
            })
    }
}

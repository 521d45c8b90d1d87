/*
 * Shows one day's AI album as a three-column grid, loading pictures from ZJViewerSdk in pages of
 * 72 and adding the day's video, which comes in through the intent, on the first page. The
 * title-bar right button toggles an edit bar. In edit mode the adapter listener fills two parallel
 * selection lists: file ids for delete, and DownloadItems for download and share. Delete asks for
 * confirmation in a bottom dialog and hands mDelList to HmSdk with a DeleteCallback. Download and
 * share go through the storage permission check into download(), which subscribes each item to one
 * DownloadCallback; both callbacks work on this activity's public fields and end by calling
 * goneEdit().
 */
package com.torrelia.care.viewer.user

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.Manifest
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DailyAlbumAdapter
import app.common.ImageManagerUtils
import app.device3.DensityUtils
import app.download.DownloadItem
import app.model.defaults.SdkLogger
import app.util3.DateUtil2
import androidx.core.content.ContextCompat
import ui.album.AlbumItemListener
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.evlevio.smarthome.viewer.callback.IGetAlbumPicListCallback
import com.evlevio.smarthome.viewer.constant.AlbumUiType
import com.hm.HmSdk
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.utils.ChargeMediaUtils
import com.torrelia.framwork.utiles.DialogManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * AI 相册某一天的列表
 */
class AIDailyAlbumListActivity: BaseActivity() {

  private var vRefreshLayout: SmartRefreshLayout? = null
  private var vEditActionCl: ConstraintLayout? = null
  private var vDelActionCl: ConstraintLayout? = null
  private var vDownActionCl: ConstraintLayout? = null
  private var vShareActionCl: ConstraintLayout? = null
  private var vAiAlbumListRv: RecyclerView? = null
  /**
   * Filled from the intent in initView(); mDay is the day sent to the SDK and is compared with
   * today's date to pick the title.
   */
  private var mDeviceId: String = ""
  private var mDay: String = ""
  private var mAlbumType: Int = 0
  /**
   * mFileId, mVideoUrl and mDefaultPicUrl describe the day's video entry, which getAlbumList()
   * builds only on the first page.
   */
  private var mFileId: String = ""
  private var mVideoUrl: String = ""
  private var mDefaultPicUrl: String = ""
  /**
   * 1-based page number; the load-more listener raises it before each request and onError lowers
   * it again, never below 1.
   */
  private var mPageNo = 1
  /**
   * A returned page shorter than this is treated as the last one.
   */
  private var mPageSize = 72
  /**
   * Public so that DeleteCallback and DownloadCallback can reach the adapter, the selection lists
   * and the counters.
   */
  var mAlbumAdapter: DailyAlbumAdapter? = null
  /**
   * Ids to delete; the adapter listener keeps this list in step with mDownloadList, and every
   * clear empties both lists together.
   */
  var mDelList: MutableList<String> = arrayListOf()
  private var mDownloadList: MutableList<DownloadItem> = arrayListOf()
  /**
   * Per-batch counters, reset in download() and raised by DownloadCallback until their sum reaches
   * the batch size.
   */
  var mDownCount = 0
  var mDownFailCount = 0
  /**
   * The last action pressed (0 delete, 1 download, 2 share); download() passes it on as the
   * DownloadCallback type.
   */
  var mEditType = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(false, R.layout.activity_daily_album_layout)
    // The right title image is resized to 28 by 43 dp before the edit icon is set on it.
    val layoutParams = getRightImageView()?.layoutParams
    layoutParams?.height = DensityUtils.dp2px(this, 28f)
    layoutParams?.width = DensityUtils.dp2px(this, 43f)
    getRightImageView()?.layoutParams = layoutParams
    setRightImg(R.mipmap.album_edit)
    // initView must run first, because initListener attaches to the views it finds and initData
    // feeds the adapter it creates.
    initView()
    initListener()
    initData()
  }

  fun initView() {
    mDeviceId = intent.getStringExtra("deviceId") ?: ""
    mAlbumType = intent.getIntExtra("album_type", 0)
    mDay = intent.getStringExtra("day_time") ?: ""
    // Today's date shows a fixed title; any other day is reformatted from datePattern to
    // monthDayPattern.
    setTitleContent(if(mDay == DateUtil2.getCurrentDate()){
      getString(R.string.day_title)
    } else {
      DateUtil2.convertDateFormat(mDay, DateUtil2.datePattern, DateUtil2.monthDayPattern)
    })
    mVideoUrl = intent.getStringExtra("album_video_url") ?: ""
    mDefaultPicUrl = intent.getStringExtra("image_url") ?: ""
    mFileId =  intent.getStringExtra("album_video_fileId") ?: ""
    vRefreshLayout = findViewById(R.id.daily_album_smart_refresh_layout)
    vEditActionCl = findViewById(R.id.day_album_edit_cl)
    vDelActionCl = findViewById(R.id.day_album_delete_cl)
    vDownActionCl = findViewById(R.id.day_album_download_cl)
    vShareActionCl = findViewById(R.id.day_album_share_cl)
    vAiAlbumListRv = findViewById(R.id.day_album_list_rv)
    mAlbumAdapter = DailyAlbumAdapter()
    mAlbumAdapter?.setListener( object : AlbumItemListener {
      override fun onAlbumVideoSelected(itemType: Int, videoBean: AIAlbumVideoBean?, picBean: AIAlbumPicBean?) {
        // Item type 1 opens the video URL; every other type opens the picture URL.
        val realPicPath = if (itemType == 1) {
          videoBean?.getVideoDownloadUrl() ?: ""
        } else {
          picBean?.getPicDownloadUrl() ?: ""
        }
        //打开图片
        ChargeMediaUtils.openFile(this@AIDailyAlbumListActivity, itemType, 2, realPicPath)
      }

      override fun onAlbumPicSelected(
        info: AIAlbumPicBean,
        isSelected: Boolean
      ) {
        if (isSelected) {
          mDelList.add(info.getFileId())
          mDownloadList.add(DownloadItem(info.getFileId(), info.getPicDownloadUrl(), info.getUiType()))
        } else {
          mDelList.remove(info.getFileId())
          // MutableList.remove matches by equals, so a freshly built item with the same id, URL
          // and type is removed only as far as DownloadItem's equals treats it as equal.
          mDownloadList.remove(DownloadItem(info.getFileId(), info.getPicDownloadUrl(), info.getUiType()))
        }
      }

    })
    // Three cells per row: view types 1 and 3 span all three, and every other item takes one cell.
    val gridLayoutManager = GridLayoutManager(this, 3).apply {
      orientation = RecyclerView.VERTICAL
      spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          // 视频头部和底部占满一行
          return when(mAlbumAdapter?.getItemViewType(position)) {
            1,
            3 -> 3
            else -> 1
          }
        }
      }
    }
    vAiAlbumListRv?.layoutManager = gridLayoutManager
    vAiAlbumListRv?.adapter = mAlbumAdapter
    // Pull-down refresh is off; further pages come only from load-more, which getAlbumList()
    // switches off on the last page.
    vRefreshLayout?.setEnableRefresh(false)
    vRefreshLayout?.setEnableLoadMore(true)
  }

  fun initData() {
    getAlbumList()
  }

  private fun getAlbumList() {
    // Each successful call appends one page to the adapter, after the video entry when mPageNo is
    // 1.
    ZJViewerSdk.getInstance().albumInstance().getAlbumPicList(mDeviceId, mDay, mAlbumType, 1, mPageNo, mPageSize, object :
      IGetAlbumPicListCallback{
      override fun getAlbumPicList(picList: MutableList<AIAlbumPicBean>) {
        if (mPageNo == 1) {
          // The header video is added only when a video URL came in with the intent.
          if (!TextUtils.isEmpty(mVideoUrl)) {
            val videoBean = AIAlbumPicBean(mFileId, mDay, mVideoUrl)
            videoBean.setVideoDownloadUrl(mDefaultPicUrl)
            videoBean.setUiType(AlbumUiType.VIDEO)
            mAlbumAdapter?.addHeaderItem(videoBean)
          }
        }
        // Example: 40 pictures against a page size of 72 ends paging, and a NO_MORE marker is
        // appended, so the adapter receives 41 items.
        if (picList.size < mPageSize) {
          vRefreshLayout?.setEnableLoadMore(false)
          picList.add(AIAlbumPicBean().apply {
            setUiType(AlbumUiType.NO_MORE)
          })
        }
        mAlbumAdapter?.addItems(picList)
        vRefreshLayout?.finishLoadMore()
        SdkLogger.instance.debugWithTag("DailyAlbumActivity", "picList:${picList.size}")
      }

      // A failed first page still shows the video entry. A failed later page undoes the listener's
      // increment, so the next pull asks for the same page again.
      override fun onError(errorCode: Int) {
        if (mPageNo == 1) {
          val videoBean = AIAlbumPicBean(mFileId, mDay, mVideoUrl)
          videoBean.setUiType(AlbumUiType.VIDEO)
          videoBean.setVideoDownloadUrl(mDefaultPicUrl)
          mAlbumAdapter?.addItem(videoBean)
        }
        if (mPageNo > 1) mPageNo--
        vRefreshLayout?.finishLoadMore()
      }
    } )
  }

  private fun initListener() {
    vRefreshLayout?.setOnLoadMoreListener { // 上拉加载更多
        // The page number is raised before the request and is lowered again if the request fails.
        mPageNo++
        getAlbumList()
    }
    vDelActionCl?.setOnClickListener {
      mEditType = 0
      SdkLogger.instance.infoWithTag("AlbumAction", "DelAction size:${mDelList.size}")
      // With nothing selected only a toast is shown and no dialog opens.
      if (mDelList.size == 0) {
        showToast(getString(R.string.no_select_file))
      } else {
        val dialogManager = DialogManager.getInstance()
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_layout, null)
        dialogManager.showFullScreenBottomDialog(this, view)
        val confirmTv = view.findViewById<AppCompatTextView>(R.id.dialog_delete_confirm_tv)
        val cancelTv = view.findViewById<AppCompatTextView>(R.id.dialog_delete_cancel_tv)
        confirmTv?.setOnClickListener {
          dialogManager.dismissDialogs()
          progressDialogs()
          // mDelList is passed as is; DeleteCallback reads the same list on success to remove
          // these ids from the adapter.
          HmSdk.getInstance().albumInstance().deleteAlbum(mDeviceId, 0, mDay, mDelList, DeleteCallback(this))
        }
        cancelTv?.setOnClickListener {
          dialogManager.dismissDialogs()
        }
      }
    }
    vDownActionCl?.setOnClickListener {
      mEditType = 1
      if(mDownloadList.size > 0){
        requestPermission()
      }else{
        showToast(getString(R.string.no_select_file))
      }
    }
    vShareActionCl?.setOnClickListener {
      mEditType = 2
      if(mDownloadList.size > 0){
        // Flags a mix when any item's type differs from the first item's type, for example types
        // 1, 1, 2; lastType 0 means no item has been seen yet.
        var containsMultipleTypes = false
        var lastType = 0
        for (item in mDownloadList) {
          SdkLogger.instance.debugWithTag("vShareActionCl", "type:${item.type}")
          if (lastType != 0 && item.type != lastType
          ) {
            containsMultipleTypes = true
            continue
          }
          lastType = item.type
        }
        if (containsMultipleTypes) {
          showToast(getString(R.string.please_select_pic_or_videos))
        } else {
          requestPermission()
        }
      }else{
        showToast(getString(R.string.no_select_file))
      }
    }
  }

  /**
   * Downloads at once when both storage permissions are held; otherwise it asks for them under
   * request code 1025, the code that onRequestPermissionsResult checks.
   */
  private fun requestPermission() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
      PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      download(mEditType, mDownloadList)
    } else {
      ActivityCompat.requestPermissions(
        this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        1025
      )
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String?>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 1025) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
          this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        download(mEditType, mDownloadList)
      } else {
        download(mEditType, mDownloadList)
      }
    }
  }

  /**
   * The selection is copied and the shared list cleared, so DownloadCallback works on a fixed
   * batch. The counters are reset before any item subscribes, so every status update counts toward
   * this batch.
   */
  private fun download(type: Int, downList: MutableList<DownloadItem>) {
    progressDialogs()
    ImageManagerUtils.logStoragePaths()
    val list = arrayListOf<DownloadItem>().apply {
      addAll(downList)
    }
    downList.clear()
    mDownCount = 0
    mDownFailCount = 0
    val callback = DownloadCallback(type, this, list)
    for (item in list) {
      item.subscribe(callback)
    }
  }

  /**
   * Toggles the edit bar and the adapter's edit mode; both directions clear the selections, so a
   * new edit session starts empty.
   */
  override fun rightClick(view: View?) {
    if(vEditActionCl?.visibility == View.GONE){
      vEditActionCl?.visibility = View.VISIBLE
      mAlbumAdapter?.setEditMode(true)
      mDownloadList.clear()
      mDelList.clear()
    }else{
      mDownloadList.clear()
      mDelList.clear()
      vEditActionCl?.visibility = View.GONE
      mAlbumAdapter?.setEditMode(false)
    }
  }

  /**
   * Called by both callbacks when an action ends: it clears both selection lists and calls
   * setEditMode(true), leaving the edit bar as it is.
   */
  fun goneEdit() {
    mDownloadList.clear()
    mDelList.clear()
    mAlbumAdapter?.setEditMode(true)
  }
}

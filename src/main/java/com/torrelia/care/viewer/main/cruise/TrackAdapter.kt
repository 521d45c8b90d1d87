/*
 * Shows each preset as a row with its name and a snapshot image fetched through the SDK preset
 * manager. convert tags the image view with the preset's fileID and starts a download on an IO
 * coroutine. Once the path arrives, it switches to the main thread and loads the image with Glide,
 * but only if the view still carries the same tag. downloadImage turns the manager's callback into
 * a suspend call, and loadImage does the Glide load.
 */
package com.torrelia.care.viewer.main.cruise

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * @ClassName TrackAdapter
 * 自定义巡航适配器
 */
class TrackAdapter(data: MutableList<PresetModel>) :
    BaseQuickAdapter<PresetModel, BaseViewHolder>(R.layout.item_track, data) {

    private val presetManager: PresetManager? = ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())
    private var imageCache = HashMap<String, String>() // 图片路径缓存

    override fun convert(holder: BaseViewHolder, item: PresetModel) {
        val ivTrackName = holder.getView<AppCompatTextView>(R.id.tv_name)
        ivTrackName.text = item.name
        val imgView = holder.getView<AppCompatImageView>(R.id.img_location)
        // The tag ties the view to this row's file. A recycled view rebound to another preset gets
        // a new tag, so late results for the old preset are dropped.
        imgView.setTag(R.id.img_location, item.fileID)

        // 检查图片是否已经缓存
        imageCache[item.fileID]?.let {
             loadImage(imgView,it)
        }

        // 第一层CoroutineScope：获取预设图片的URL
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Suspends until the manager reports a local path; a failure throws and is logged
                // by the catch below.
                val presetImage = downloadImage(item)

                // 延迟
                delay(500)

                // 第二层CoroutineScope：加载图片并设置给imgView
                launch(Dispatchers.Main) {
                    // Compares against the tag set at bind time, so an image lands only in a view
                    // still showing this preset.
                    if (imgView.getTag(R.id.img_location) == item.fileID) {
                        loadImage(imgView, presetImage)
                    }
                }
            } catch (e: Exception) {
                ZJLog.d("downloadPresestImag", "error e =${e.message}")
            }
        }
    }

    private fun loadImage(view: AppCompatImageView, url: String?) {
        // A null or empty path loads nothing and leaves the view as it was.
        if (TextUtils.isEmpty(url)) return
        val requestOptions =
            RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.preset_default)
                .placeholder(com.torrelia.care.viewer.R.mipmap.preset_default)
        // The default options give centerCrop and the preset_default image as both placeholder and
        // error. For this load, the request's own NONE disk setting replaces the default ALL.
        Glide.with(BaseApplication.getInstance()).setDefaultRequestOptions(requestOptions)

            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(view)
    }

    // 使用suspendCancellableCoroutine进行异步下载
    private suspend fun downloadImage(item: PresetModel): String? {
        return suspendCancellableCoroutine { continuation ->
            // 实现图片下载回调
            presetManager?.downloadPresetImage(item.deviceID, item.fileID, object : IImageLocalCallback {
                override fun onSuccess(path: String?) {
                    // Resumes with the path reported by the manager, which may be null.
                    continuation.resume(path)
                }

                override fun onError(status: Int) {
                    ZJLog.d("downloadImageByFileId", "ErrorCode = $status")
                    continuation.resumeWithException(Exception("load image failed"))
                }
            })
        }
    }
}

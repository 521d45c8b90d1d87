/*
 * Shows camera presets in a list split by one separator row, loads each preset's picture in the
 * background, and lets the user move a preset across the separator. A row counts as the separator
 * when its deviceID and fileID are empty and its presetID is 0, both for the view type and in
 * findEmptySlot. convert compares a row's index with the separator's to pick an add or minus icon,
 * and its click handlers reorder the list by adjacent swaps. downloadPresestImag turns the SDK's
 * callback download into a suspend call.
 */
package com.torrelia.care.viewer.main.cruise

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PresetSettingAdapter(data: MutableList<PresetModel>) :
    BaseDelegateMultiAdapter<PresetModel, BaseViewHolder>(data) {

    private val presetViewType = 1
    private val lineViewType = 2

    /**
     * Used only by downloadPresestImag to fetch preset pictures.
     */
    private val presestManager: PresetManager = ZJViewerSdk.getInstance()
        .getPresetInstance(BaseApplication.getInstance())

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<PresetModel>() {
            // Uses the same separator test as findEmptySlot, so the row drawn as the line is the
            // one the move logic treats as the slot.
            override fun getItemType(data: List<PresetModel>, position: Int): Int {
                val data = data[position]
                return if (TextUtils.isEmpty(data.deviceID)&&TextUtils.isEmpty(data.fileID)&&data.presetID == 0) {
                    lineViewType
                } else {
                    presetViewType
                }
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(lineViewType,  R.layout.item_cruise_preset_line)
            addItemType(presetViewType,  R.layout.item_cruise_preset)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PresetModel) {
        if (holder.itemViewType == presetViewType) {
            val imgAdd = holder.getView<AppCompatImageView>(R.id.img_add)
            val tvName = holder.getView<AppCompatTextView>(R.id.tv_name)
            val imgPic = holder.getView<AppCompatImageView>(R.id.img_pic)

            val linCel = holder.getView<View>(R.id.lin_cel)
            // These bind-time indices only choose the icon; the click handlers read them again,
            // since earlier moves may have shifted the list.
            var indexEmpty = findEmptySlot()
            var indexCheck = data.indexOf(item);

            // The tag holds the bound item so a late download can check that this recycled view
            // still shows the same preset.
            imgPic.setTag(R.id.img_pic, item)
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val downloadPresetImage = downloadPresestImag(item)
                    delay(500)
                    launch(Dispatchers.Main) {
                        //下载到图片路径时，设置图片
                        if (!TextUtils.isEmpty(downloadPresetImage) && imgPic.getTag(R.id.img_pic) === item) {
                            var options: RequestOptions = RequestOptions().centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.preset_default)
                                .placeholder(R.mipmap.preset_default)
                            Glide.with(BaseApplication.getInstance())
                                .setDefaultRequestOptions(options)
                                .load(downloadPresetImage)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imgPic)
                        }
                    }
                } catch (e: Exception) {
                    // Download failures, including the exception from onError, end here, so the
                    // view keeps its current picture.
                    ZJLog.d("downloadPresestImag", "error e =${e.message}")
                }
            }

            // For example, with [A, B, SEP, C], C at index 3 lies after the separator at 2 and
            // gets the add icon.
            if (indexCheck > indexEmpty) {
                //空位置后面
                imgAdd.setImageResource(R.drawable.add_btn)

                linCel.visibility = View.INVISIBLE
                //显示加号
                imgAdd.setOnClickListener {
                    //设置向上移动
                    indexEmpty = findEmptySlot()
                    indexCheck = data.indexOf(item)
                    //把要移动的点数据移动到空的位置
                    for (index in indexCheck downTo indexEmpty + 1) {
                        // With [A, B, SEP, C, D] and D tapped, swapping indices 4 and 3, then 3
                        // and 2 gives [A, B, D, SEP, C]: D takes the slot and the separator moves
                        // down one.
                        Collections.swap(data, index, index - 1)
                    }
                    //查找到需要移到的位置数据后通知适配器更新UI并更新缺省图
                    notifyItemMoved(indexCheck, indexEmpty)
                    // Rebinding the moved item at its new index swaps its icon to match its new
                    // side.
                    notifyItemChanged(indexEmpty)
                }
            } else {
                //空位置前面
                imgAdd.setImageResource(R.mipmap.less_red)
                linCel.visibility = View.VISIBLE
                imgAdd.setOnClickListener {
                    indexEmpty = findEmptySlot()
                    indexCheck = data.indexOf(item)
                    //把要移动的点数据移动到空的位置
                    for (index in indexCheck until indexEmpty) {
                        // With [A, B, SEP] and A tapped, swapping indices 0 and 1, then 1 and 2
                        // gives [B, SEP, A]: A takes the separator's old index and the separator
                        // moves up one.
                        Collections.swap(data, index, index + 1)
                    }
                    //查找到需要移到的位置数据后通知适配器更新UI并更新缺省图
                    notifyItemMoved(indexCheck, indexEmpty)
                    notifyItemChanged(indexEmpty)
                }
            }
            tvName.text = item.name
        }
    }

    private suspend fun downloadPresestImag(model: PresetModel): String? {
        return suspendCancellableCoroutine { continuation ->
            val downloadCallback = object : com.evlevio.smarthome.viewer.callback.IImageLocalCallback {
                override fun onError(errorCode: Int) {
                    ZJLog.d(
                        "downloadImageByFileId",
                        "ErrorCode = $errorCode"
                    )
                    // Resuming with an exception makes the awaiting call in convert throw into its
                    // catch block.
                    continuation.resumeWithException(Exception("load image failed"))
                }

                override fun onSuccess(path: String?) {
                    continuation.resume(path)
                }
            }
            val deviceId = model.deviceID
            val fileId = model.fileID
            presestManager.downloadPresetImage(deviceId,fileId, downloadCallback)
        }
    }

    /**
     * Returns the index of the first row matching the separator test.
     */
    private fun findEmptySlot(): Int {
        for (item in data) {
            if (TextUtils.isEmpty(item.fileID)&&TextUtils.isEmpty(item.deviceID) && item.presetID==0) {
                return data.indexOf(item)
            }
        }
        // With no separator, 0 is returned, so every row except the first gets the add icon.
        return 0
    }
}

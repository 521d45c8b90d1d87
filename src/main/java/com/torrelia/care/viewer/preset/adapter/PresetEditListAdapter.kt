/*
 * Lists preset positions in a RecyclerView whose rows show a preview image fetched through the
 * view model. onCreateViewHolder inflates a row and gives its binding a reference to this adapter.
 * onBindViewHolder fills the row, resets its image to the default and starts a coroutine that
 * downloads the image and then loads it with Glide on the main thread. Row clicks come back
 * through dispatchViewClick to the listener set by setClickListener, and editMode, fixed at
 * construction, decides whether delete icons and dividers show.
 */
package com.torrelia.care.viewer.preset.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PresetEditItemBinding
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import callback.PresetClickCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PresetEditListAdapter(private val activity: Activity, private val viewModel: PresetPositionViewModle?, private val  editMode: Boolean) : RecyclerView.Adapter<PresetEditListAdapter.PresetViewHolder>() {
    private var clickListener : PresetClickCallback<PresetModel>? = null
    private val items = mutableListOf<PresetModel>()


    // Suspends until the view model reports the downloaded image path or a failure
    private suspend fun downloadImage(model : PresetModel?) : String? = suspendCancellableCoroutine { coroutine ->
        model?.let {
            viewModel?.downloadPresetImage(it.deviceID,it.fileID,ImageCallback(coroutine))
        }
    }

    class PresetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Set by initBinding right after construction; reading it before that throws.
         */
        lateinit var dataBinding : PresetEditItemBinding
        fun bind(model: PresetModel){

        }
        fun initBinding(binding : PresetEditItemBinding){
            this.dataBinding = binding
        }


    }
    /**
     * Bridges the listener callbacks to the suspended coroutine; each download should call back at
     * most once, since resuming the same continuation twice throws.
     */
    class  ImageCallback(private val continuation: CancellableContinuation<String?>): IImageLocalCallback{
        override fun onError(erroCode: Int) {
            ZJLog.d("downloadImageByFileId", "ErrorCode = $erroCode")
            continuation.resumeWithException(Exception("load image failed"))
        }

        override fun onSuccess(imageUrl: String?) {
            continuation.resume(imageUrl)
        }
    }

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) {
        val model = items[position]
        holder.dataBinding.model =  model
        // INVISIBLE rather than GONE keeps the row's layout the same size in both modes.
        holder.dataBinding.deleteIcon.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
        holder.dataBinding.bottomDivider.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
        // Cancels any Glide load still aimed at this recycled view and shows the default, so an
        // earlier preset's image does not linger while the new one downloads.
        Glide.with(BaseApplication.getInstance()).clear(holder.dataBinding.editIcon)
        holder.dataBinding.editIcon.setImageResource(R.mipmap.preset_default)
        // The download runs on IO, and the Glide call is switched to Main because views may only
        // be touched there.
        CoroutineScope(Dispatchers.IO).launch {
                try {
                    val url = downloadImage(model)
                    launch(Dispatchers.Main){
                        // The identity check drops the result if the holder has since been rebound
                        // to another model, e.g. after scrolling, and a null or empty path keeps
                        // the default image.
                        if (!TextUtils.isEmpty(url) && holder.dataBinding.model === model) {
                            Glide.with(BaseApplication.getInstance())
                                .load(url).error(R.mipmap.preset_default)
                                .placeholder(R.mipmap.preset_default).into(holder.dataBinding.editIcon)
                        }
                    }
                }catch (e: Exception){
                   // Any download failure, including onError, ends here and leaves the default
                   // image in place.
                   ZJLog.d("downloadPresestImag", "error e =${e.message}")
                }
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    fun dispatchViewClick(view: View, model : PresetModel){
        // Clicks that arrive before setClickListener is called are dropped.
        clickListener?.onViewClick(view,model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder {
            val binding = DataBindingUtil.inflate<PresetEditItemBinding>(LayoutInflater.from(parent.context),
                R.layout.preset_edit_item_layout, parent,false)
        // Gives the row layout a reference to this adapter; dispatchViewClick is the adapter's
        // entry point for row clicks.
        binding.adapter = this
        val viewHolder = PresetViewHolder(binding.root)
        viewHolder.initBinding(binding)
        return viewHolder
    }

    fun setClickListener(onClickCallback: PresetClickCallback<PresetModel>){
        this.clickListener = onClickCallback
    }

    fun setData(datas : List<PresetModel>){
        items.clear()
        // Copies the entries in; getData returns the adapter's own list, not a copy.
        items.addAll(datas)
        notifyDataSetChanged()
    }

    fun getData() : List<PresetModel>{
        return items
    }

}

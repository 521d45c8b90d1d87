/*
 * Binds a list of PresetModel items to views inflated from preset_item_layout. Each item shows the
 * preset's name, a thumbnail, a border marking the selected preset and an indicator while the
 * preset is being performed. A thumbnail is taken from a file named by its fileID under the app's
 * external pictures folder, else from an in-memory fileID-to-path cache, else from a download
 * requested through the view model on an IO coroutine; the downloaded result is shown with Glide
 * and cached. setData replaces the items and prunes cache entries whose fileID left the list, and
 * onItemClick records the selection before forwarding to the registered callback.
 */
package com.torrelia.care.viewer.preset.adapter

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.PresetItemBinding2
import app.base.BaseViewHolder2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import callback.CheckChangeCallback
import callback.PresetClickCallback
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PresetAdapter(context: Context, private var viewModel: PresetPositionViewModle?, private var isEditable: Boolean) :
    RecyclerView.Adapter<PresetAdapter.PresetViewHolder>() {

    private val models: MutableList<PresetModel> = arrayListOf()
    /**
     * Maps a fileID to a downloaded image path; filled only from download results, emptied by
     * clear and pruned by setData.
     */
    private val imagePathCache = HashMap<String, String>()
    /**
     * The fileID of the last download started: a bind that finds the same fileID starts no second
     * request, and any other fileID replaces it.
     */
    private var pendingFileId: String = ""
    /**
     * Image files are looked up as this folder plus fileID plus ".jpg", so fileID "a1" maps to
     * PresetImg/a1.jpg.
     */
    private val imageDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path + "/PresetImg/"
    private var modelCallback: CheckChangeCallback<PresetModel>? = null
    private var clickCallback: PresetClickCallback<PresetModel>? = null
    /**
     * Read by onBindViewHolder to pick the border; written by onItemClick.
     */
    private var selectedModel: PresetModel? = null
    var clickedModel: PresetModel? = null

    fun clear() {
        imagePathCache.clear()
        models.clear()
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) {
        val model = models[position]
        holder.bind(model)
        holder.itemView.tag = model
        holder.dataBinding.presetName.text = model.name
        holder.dataBinding.setPosition(position)
        // 加载图片
        loadPresetImage(holder, model)
        holder.dataBinding.setModel(model)
        holder.dataBinding.setAdapter(this)
        // Matching is by presetID, so a different model object with the same ID still counts as
        // selected; with no selection every item gets the black border.
        if (selectedModel?.presetID == model.presetID) {
            holder.dataBinding.presetContainer.setBackgroundResource(R.drawable.blue_rounded_border)
        } else {
            holder.dataBinding.presetContainer.setBackgroundResource(R.drawable.black_rounded_border)
        }
        holder.dataBinding.performingView.visibility = if (model.isBeingPerformed) View.VISIBLE else View.GONE
    }

    /**
     * 加载预设点图片
     * @param holder ViewHolder
     * @param model PresetModel
     */
    fun loadPresetImage(holder: PresetViewHolder, model: PresetModel) {
        // The tag records which fileID this ImageView belongs to, so a download finishing later
        // can check whether the view still shows that item.
        holder.dataBinding.presetImge.tag = model.fileID
        val filePath = imageDirectory + model.fileID + ".jpg"
        val file = File(filePath)
        ZJLog.d("downloadPresetImage", "file.exists()= ${file.exists()}  filePath = ${file.absolutePath}  fileid = $filePath")
        // Lookup order is file on disk, then cached path, then a new download.
        if (file.exists()) {
            showImage(holder.dataBinding.presetImge, filePath)
        } else if (imagePathCache.containsKey(model.fileID)) {
            val path = imagePathCache[model.fileID]
            showImage(holder.dataBinding.presetImge, path)
        } else {
            // While a download for this fileID is the latest one started, a rebind shows no
            // placeholder and requests nothing.
            if (pendingFileId != model.fileID) {
                pendingFileId = model.fileID
                // 这里显示一个loading图片
                holder.dataBinding.presetImge.setImageResource(R.mipmap.preset_default)
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val resultPath = requestImageFile(model)

                        // The result is held back for one second after the download returns before
                        // it is applied.
                        delay(1000)

                        // The result is applied on the main thread to the holder captured at
                        // launch only while its image tag still holds this fileID, so a view
                        // recycled for another item meanwhile keeps its own image.
                        launch(Dispatchers.Main) {
                            if (!TextUtils.isEmpty(resultPath) && holder.dataBinding.presetImge.tag == model.fileID) {
                                showImage(holder.dataBinding.presetImge, resultPath)
                            }
                            // The first non-empty path for a fileID is kept, and later results do
                            // not overwrite it; it is written on the main thread.
                            if (!imagePathCache.containsKey(model.fileID) && !TextUtils.isEmpty(resultPath)) {
                                imagePathCache[model.fileID] = resultPath!!
                            }
                        }
                    } catch (e: Exception) {
                        // A download error reaches here as the exception thrown by
                        // PresetImageCallback, so the view keeps the default image.
                        ZJLog.d("downloadPresestImag", "error e =${e.message}")
                    }
                }
            }
        }
    }


    private fun showImage(view: ImageView, path: String?) {
        // The request's own DiskCacheStrategy.NONE takes precedence over the default RESOURCE
        // setting; the other defaults apply, cropping to the view's current size and showing
        // preset_default while loading or on error.
        val options = RequestOptions().centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.mipmap.preset_default)
            .placeholder(R.mipmap.preset_default)
            .override(view.width, view.height)

        Glide.with(BaseApplication.getInstance())
            .setDefaultRequestOptions(options)
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(view)
    }

    /**
     * Suspends until PresetImageCallback resumes it; when viewModel is null no request is made and
     * nothing resumes the coroutine.
     */
    private suspend fun requestImageFile(model: PresetModel) = suspendCancellableCoroutine<String?> { cont ->
        val callback = PresetImageCallback(cont)
        viewModel?.downloadPresetImage(model.deviceID, model.fileID, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.preset_item_layout, parent, false
        )
        // The cast expects this layout to generate PresetItemBinding2; any other binding type
        // throws ClassCastException.
        val navigationMenuItemViewBinding = binding as PresetItemBinding2
        // viewModel and isEditable are set once per holder here, not on each bind.
        navigationMenuItemViewBinding.setViewModel(viewModel)
        navigationMenuItemViewBinding.setIsEditable(isEditable)
        val holder = PresetViewHolder(navigationMenuItemViewBinding.getRoot())
        holder.attachDataBinding(navigationMenuItemViewBinding)
        return holder
    }

    /**
     * item click callback
     */
    fun onItemClick(view: View, position: Int, model: PresetModel) {
        // clickedModel is assigned after the callback, so during onViewClick it still holds the
        // previously clicked model.
        selectedModel = model
        clickCallback?.onViewClick(view, model)
        clickedModel = model
    }

    fun setOnClickCallback(onClickCallback: PresetClickCallback<PresetModel>) {
        clickCallback = onClickCallback
    }

    fun setData(datas: List<PresetModel>) {
        models.clear()
        models.addAll(datas)

        // A cache entry survives only if datas contains a model equal to one built from the first
        // item's deviceID and the entry's fileID; with cached keys "a" and "b" and new fileIDs
        // only "a", entry "b" is removed.
        if (datas.size > 0) {
            val originModel = datas[0]
            val originIterator = imagePathCache.entries.iterator()
            while (originIterator.hasNext()) {
                val next = originIterator.next()
                val model = PresetModel()
                model.deviceID = originModel.deviceID
                model.fileID = next.key
                if (!datas.contains(model)) {
                    originIterator.remove()
                }
            }
        }else{
            // An empty list drops every cached path.
            imagePathCache.clear()
        }

        notifyDataSetChanged()
    }

    /**
     * IDs equal positions, so an item's ID changes when it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Turns the download callback into a coroutine result: success resumes with the path, which
     * may be null, and an error resumes with an exception.
     */
    private class PresetImageCallback constructor(private val cont: CancellableContinuation<String?>) :
        IImageLocalCallback {
        override fun onError(errorCode: Int) {
            ZJLog.d("downloadImageByFileId", "ErrorCode = $errorCode")
            cont.resumeWithException(Exception("load image failed"))
        }

        override fun onSuccess(filePath: String?) {
            cont.resume(filePath)
        }
    }

    /**
     * bind sets only the name; dataBinding must be attached first, which onCreateViewHolder does
     * before returning the holder.
     */
    class PresetViewHolder constructor(itemView: View) : BaseViewHolder2<PresetModel>(itemView) {
        /**
         * Reading this before attachDataBinding throws UninitializedPropertyAccessException.
         */
        lateinit var dataBinding: PresetItemBinding2

        override fun bind(model: PresetModel) {
            dataBinding.presetName.text = model.name
        }

        fun attachDataBinding(dataBinding: PresetItemBinding2) {
            this.dataBinding = dataBinding
        }
    }
}

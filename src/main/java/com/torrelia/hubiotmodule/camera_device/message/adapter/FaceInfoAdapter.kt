/*
 * Binds one face picture per face info to event_message_item. setData replaces the list and
 * redraws it. Each bind asks GlideImageManager to load that position's face file, from the device
 * given at construction, into the row's image.
 */
package com.torrelia.hubiotmodule.camera_device.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.torrelia.hubiotmodule.R

/** The faces of a face event in a row, each picture fetched from the device's cloud store. */
class FaceInfoAdapter(private val context: Context, private val deviceId: String) :
    RecyclerView.Adapter<FaceInfoAdapter.FaceHolder>() {
    private val faces: MutableList<EventBean.FaceInfo> = ArrayList()

    class FaceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.event_img_iv)
    }

    fun setData(list: List<EventBean.FaceInfo>) {
        faces.clear()
        faces.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceHolder =
        FaceHolder(LayoutInflater.from(parent.context).inflate(R.layout.event_message_item, parent, false))

    override fun getItemCount(): Int = faces.size

    override fun onBindViewHolder(holder: FaceHolder, position: Int) {
        // Every request uses the constructor's context, not the parent's, and passes
        // message_default_icon. The face file id is the only input that changes per row.
        GlideImageManager.getInstance().requestCloudFaceImage(
            context, deviceId, faces[position].faceFileID, holder.image, R.mipmap.message_default_icon
        )
    }
}

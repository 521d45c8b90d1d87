/*
 * Row of recognised bird pictures, with one checked at a time. setData drops null entries, such as
 * the detail view model's single null entry, resets the check to the first picture and redraws. A
 * tap on another picture moves the check, redraws all rows and reports the new one.
 */
package com.torrelia.hubiotmodule.camera_device.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import callback.CheckChangeCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.message.bean.BirdRecognitionModel

/**
 * The recognised pictures of a bird event in a row; tapping one checks it (it is shown opaque, the
 * others dimmed) and reports it.
 */
class BirdRecognitionImageAdapter : RecyclerView.Adapter<BirdRecognitionImageAdapter.ImageHolder>() {
    private val items: MutableList<BirdRecognitionModel> = ArrayList()
    /**
     * Adapter position of the checked picture. It stays 0 even when the list is empty.
     */
    private var checked = 0
    private var callback: CheckChangeCallback<BirdRecognitionModel>? = null

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.round_image_view1)
    }

    fun setCheckChangeCallback(callback: CheckChangeCallback<BirdRecognitionModel>) {
        this.callback = callback
    }

    fun setData(list: List<BirdRecognitionModel?>) {
        items.clear()
        list.forEach { if (it != null) items.add(it) }
        checked = 0
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.bird_recognition_image_layout, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = items[position]
        if (item.bitmap != null) {
            holder.image.setImageBitmap(item.bitmap)
        } else {
            // A picture whose bitmap is null shows the default message icon.
            holder.image.setImageResource(R.mipmap.message_default_icon)
        }
        holder.image.alpha = if (position == checked) 1f else 0.5f
        holder.itemView.setOnClickListener {
            // The position is read at tap time because rows may have moved since binding. A tap on
            // the already checked picture, or on a row with no position, does nothing.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION && index != checked) {
                checked = index
                notifyDataSetChanged()
                callback?.onCheckChanged(items[index])
            }
        }
    }
}

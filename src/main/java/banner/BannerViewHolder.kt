/*
 * Shows one banner entry by loading its image URL as a bitmap with rounded corners, then scaling
 * it to the width of the image view. updateUI starts the load, the Glide target posts the result
 * to the view, and processBitmap scales it, reports the scaled height to the registered
 * HeightCallback and sets the bitmap. initView must run first so that bannerImage exists.
 */
package banner

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.util3.ImageUtils
import com.bigkoo.convenientbanner.holder.Holder
import device.listener.HeightCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hm.base.BaseApplication
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.R

/**
 * Holder showing a banner image.
 */
class BannerViewHolder(itemView: View?) : Holder<ImageTitleBean>(itemView) {
    /**
     * Stays null until initView runs, so every access goes through a null-safe call.
     */
    private var bannerImage: ImageView? = null
    private var ready: Boolean = false
    /**
     * Optional. When it is null, processBitmap skips the height report and only sets the image.
     */
    private var callback: HeightCallback? = null

    // Receives the height of the scaled banner image
    fun setCallback(callback: HeightCallback) {
        this.callback = callback
    }

    override fun initView(itemView: View?) {
        bannerImage = itemView?.findViewById(R.id.banner_image)
    }

    override fun updateUI(entity: ImageTitleBean?) {
        // An image URL that starts with http: is rewritten to https: in the bean itself, so later
        // calls see the new value. replace changes every http: in the string, not only the prefix.
        entity?.imageUrl?.let {
            if (it.startsWith("http:")) {
                entity.imageUrl = entity.imageUrl?.replace("http:", "https:")
            }
        }
        Glide.with(BaseApplication.getInstance())
            .asBitmap()
            .load(entity?.imageUrl)
            .transform(
                RoundedCorners(5)
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val bitmapHeight = resource.height

                    // Posting defers scaling until the view's queue runs it on the UI thread,
                    // where the view's width is read as the target.
                    bannerImage?.post {
                        processBitmap(resource, this@BannerViewHolder)
                    }
                }
            })
    }


    private fun processBitmap(bitmap: Bitmap, holder: BannerViewHolder) {
        val scaledBitmap = ImageUtils.instance.scaleBitmapToWidth(
            BaseApplication.getInstance(),
            bitmap,
            holder.bannerImage?.width ?: 0
        )
        if (holder.callback != null) {
            var fl = 0
            // If the scaled bitmap is null, the reported height is 0.
            scaledBitmap?.height?.let {
                fl = it
            }
            // The height is reported before the bitmap is set on the view.
            holder.callback!!.onHeightChanged(fl)
        }
        holder.bannerImage?.setImageBitmap(scaledBitmap)
    }
}

/*
 * Binds each ImageTitleBean to an item layout, giving the first and last items different side
 * margins from the middle ones, then loads the bean's image URL as a bitmap with Glide. The item
 * stays GONE, taking no layout space, until the bitmap arrives, and is hidden again if the load is
 * cleared. The Glide target is kept as a tag on the ImageView, so a recycled view cancels its
 * earlier load before starting a new one.
 */
package video.ad.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.BaseApplication
import com.torrelia.carepro.model.ImageTitleBean
import com.sqcom.shangqing.R

class VideoAdAdapter() : BaseQuickAdapter<ImageTitleBean, BaseViewHolder>(R.layout.live_video_ad_item) {

    override fun convert(holder: BaseViewHolder, item: ImageTitleBean) {
        //先隐藏，加载完毕后在显示
        holder.itemView.visibility = View.GONE
        val bindingAdapterPosition = holder.bindingAdapterPosition

        val view: ImageView = holder.getView(R.id.videoAdIv)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // A one-item list takes this branch, so its single item gets first-item margins;
        // NO_POSITION (-1) falls to the middle case.
        if (bindingAdapterPosition == 0) {
            layoutParams.leftMargin =
                BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_12).toInt()
            layoutParams.rightMargin =
                BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_4).toInt()
        } else if (bindingAdapterPosition == itemCount - 1) {
            layoutParams.leftMargin =
                BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_4).toInt()
            layoutParams.rightMargin =
                BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_22).toInt()
        } else {
            layoutParams.leftMargin =
                BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_4).toInt()
            layoutParams.rightMargin =
                BaseApplication.getInstance().resources.getDimension(com.hm.base.R.dimen.dp_4).toInt()
        }
        val height = layoutParams.height
        view.layoutParams = layoutParams
        if (item.imageUrl != null && item.imageUrl!!.startsWith("http:")) {
            // Rewrites the bean itself, so later binds see the https URL; replace changes every
            // "http:" occurrence.
            item.imageUrl = item.imageUrl?.replace("http:", "https:")
        }
        val oldTarget = view.getTag(R.id.videoAdIv) as? CustomTarget<*>
        // Clearing the stale target stops an older image landing in a reused view.
        if (oldTarget != null) Glide.with(context).clear(oldTarget)
        val target = Glide.with(context).asBitmap().load(item.imageUrl).into(object : CustomTarget<Bitmap>() {
            // Runs when Glide clears this target, including via the clear above, hiding the item
            // again.
            override fun onLoadCleared(placeholder: Drawable?) {
                holder.itemView.visibility = View.GONE
                view.setImageDrawable(placeholder)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                holder.itemView.visibility = View.VISIBLE
                view.setImageBitmap(resource)
            }
        })
        view.setTag(R.id.videoAdIv, target)
    }
}

/*
 * Binds one album entry, a video thumbnail plus up to three pictures from picList, into a
 * RecyclerView row and turns taps into AlbumItemListener calls. bind2 first sizes the video box,
 * the picture slots and a vertical split line from the screen width. It then sets the duration and
 * date text, loads the images through LiveImageManager and installs click handlers. Each tap goes
 * through a private on*Click method, which reports a code to onAlbumVideoSelected: 1 for the
 * video, 2 for a picture with its bean, and 3 for the third slot. Taps reach no one until
 * setListener has been called.
 */
package album

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAiAlbumLayoutBinding
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.hm.base.BaseApplication
import com.hm.base.R
import com.hm.hrouter.utils.TextUtils
import com.torrelia.framwork.manager.LiveImageManager
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.model.defaults.SdkLogger
import app.util3.DateUtil2
import app.device3.DensityUtils
import ui.album.AlbumItemListener

class AlbumHomeViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var binding: ItemAiAlbumLayoutBinding = ItemAiAlbumLayoutBinding.bind(itemView)
    /**
     * Starts as the item view. bindDate reads its context for the month suffix, so setItemView
     * changes only where that string is resolved; it does not change RecyclerView's itemView or
     * the binding.
     */
    private var holderView = itemView
    /**
     * Stays null until setListener runs. Every tap callback reaches it through ?., so taps before
     * then do nothing.
     */
    private var listener: AlbumItemListener? = null


    fun setListener(listener: AlbumItemListener?) {
        this.listener = listener
    }

    /**
     * Reports code 1 with the whole video bean and no picture.
     */
    private fun onPlayClick(holder: AlbumHomeViewHolder, model: AIAlbumVideoBean, view: View) {
        listener?.onAlbumVideoSelected(1, model, null)
    }

    /**
     * Reports code 2 with the first picture. When picList is null or empty, a fresh AIAlbumPicBean
     * is sent instead, so code 2 always carries a non-null picture.
     */
    private fun onFirstPicClick(
        model: AIAlbumVideoBean,
        viewHolder: AlbumHomeViewHolder,
        view: View
    ) {
        var pic = AIAlbumPicBean()
        if (model.picList != null) {
            if ((model.picList?.size ?: 0) > 0) {
                pic = model.picList?.get(0) ?: AIAlbumPicBean()
            }
        }
        viewHolder?.listener?.onAlbumVideoSelected(2, model, pic)
    }

    /**
     * Same as onFirstPicClick but for index 1. A list with only one entry yields a fresh
     * AIAlbumPicBean.
     */
    private fun onSecondPicClick(
        model: AIAlbumVideoBean,
        viewHolder: AlbumHomeViewHolder,
        view: View
    ) {
        var pic = AIAlbumPicBean()
        if (model.picList != null) {
            if ((model.picList?.size ?: 0) > 1) {
                pic = model.picList?.get(1) ?: AIAlbumPicBean()
            }
        }
        viewHolder?.listener?.onAlbumVideoSelected(2, model, pic)
    }

    /**
     * Reports code 3 with the video bean and no picture.
     */
    private fun onMoreClick(holder: AlbumHomeViewHolder, model: AIAlbumVideoBean, view: View) {
        listener?.onAlbumVideoSelected(3, model, null)
    }

    /**
     * Sizes every view from the screen width, then fills in text, images and click handlers for
     * one item. Worked example for a 1080 px screen where 1 dp is 3 px: scaWidth = 1080 - 360 =
     * 720, videoHeight = 720*9/16 = 405, picWidth = (720 - 138)/2 = 291, picHeight = 291*9/16 =
     * 163 (integer division drops .6875), fiveHeight = 21 and moreWidth = 90.
     */
    fun bind2(model: AIAlbumVideoBean) {
        // 视频框的宽度
        val scaWidth =
            (DensityUtils.getScreenWidth(BaseApplication.getInstance()) - DensityUtils.dpToPx(
                BaseApplication.getInstance(),
                120f
            ))
        // 16:9视频框的高度
        val videoHeight = scaWidth * 9 / 16

        // A 7 dp gap that is added to, or taken from, the split line height below.
        val fiveHeight = DensityUtils.dpToPx(BaseApplication.getInstance(), 7f)
        // 图片框的宽度
        val picWidth = (scaWidth - DensityUtils.dpToPx(BaseApplication.getInstance(), 46f)) / 2
        // 图片框的高度
        val picHeight = picWidth * 9 / 16

        // Used only as the load width for the third picture; picMoreIv's layout width is left as
        // inflated.
        val moreWidth = DensityUtils.dpToPx(BaseApplication.getInstance(), 30f)

        SdkLogger.debugWithTag(
            TAG,
            "videoWidth:" + scaWidth +
                    ",videoHeight:" + videoHeight + ",picWidth:" + picWidth + ",picHeight:" + picHeight
                    + ",,moreWidth:" + moreWidth
        )

        // The params are written back through the setter so the view lays itself out again. Both
        // thumbnail slots get the same size.
        var layoutParams: ViewGroup.LayoutParams = binding.picOneIv.layoutParams
        layoutParams.width = picWidth
        layoutParams.height = picHeight
        binding.picOneIv.layoutParams = layoutParams

        layoutParams = binding.picTwoIv.layoutParams
        layoutParams.width = picWidth
        layoutParams.height = picHeight
        binding.picTwoIv.layoutParams = layoutParams

        // Only the height of the third slot changes, so it lines up with the two pictures.
        layoutParams = binding.picMoreIv.layoutParams
        layoutParams.height = picHeight
        binding.picMoreIv.layoutParams = layoutParams

        // With a video thumbnail, the line spans the video box, the picture row and the gap: 405 +
        // 163 + 21 = 589 px in the example. Without one it is picHeight - fiveHeight = 142 px.
        layoutParams = binding.splitLineV.layoutParams
        var mLineHeight = videoHeight + picHeight + fiveHeight
        if (TextUtils.isEmpty(model.videoPicUrl)) {
            mLineHeight = picHeight - fiveHeight
        } else {
            // The video box is resized only when a thumbnail URL exists, because videoCl is hidden
            // otherwise.
            val videoLayoutParams = binding.albumVideoImg.layoutParams
            videoLayoutParams.width = scaWidth
            videoLayoutParams.height = videoHeight
            binding.albumVideoImg.layoutParams = videoLayoutParams
        }
        layoutParams.height = mLineHeight
        binding.splitLineV.layoutParams = layoutParams

        SdkLogger.debugWithTag(
            TAG, "scaWidth:" + DensityUtils.getScreenWidth(
                BaseApplication.getInstance()
            )
        )
        SdkLogger.debugWithTag(
            TAG,
            "videoWidth:" + scaWidth + ",videoHeight:" + videoHeight + ",picWidth:" + picWidth +
                    ",picHeight:" + picHeight + ",splitHeight:" + mLineHeight + ",moreWidth:" + moreWidth
        )

        // The root, and each picture view that gets loaded, carries videoFileId as its tag.
        binding.root.tag = model.videoFileId
        binding.albumVideoTimeTxt.text = DateUtil2.formatVideoDuration(model.videoDuration)

        // Parses model.date with datePattern and rewrites it with dayMonthPattern. The result is
        // forced non-null before bindDate, so a null result throws at that point.
        val dateStr = DateUtil2.convertDateFormat(
            model.date,
            DateUtil2.datePattern,
            DateUtil2.dayMonthPattern
        )

        SdkLogger.debugWithTag("AlbumViewHolder", "day:$dateStr")
        bindDate(dateStr!!, binding.iaDayTv, binding.monthTv)


        // GONE collapses the video area for picture-only items, which matches the shorter split
        // line computed above.
        if (TextUtils.isEmpty(model.videoPicUrl)) {
            binding.videoCl?.visibility = View.GONE
        } else {
            binding.videoCl?.visibility = View.VISIBLE
            LiveImageManager.getInstance().loadRoundedImage(
                BaseApplication.getInstance(),
                model.videoPicUrl, binding.albumVideoImg, RoundedCornersTransformation.CornerType.ALL, scaWidth, videoHeight
            )
        }


        // Hides the picture row only when the list is null or empty; each slot is handled
        // separately below.
        if ((model.picList == null) || (model.picList?.size == 0)) {
            binding.picCl.visibility = View.GONE
        } else {
            binding.picCl.visibility = View.VISIBLE
        }

        // Slot i is filled from picList[i] only when the list has more than i entries and that
        // entry has a download URL. Otherwise the slot is INVISIBLE, which keeps its space so the
        // row does not shift. For example, with two entries where the second has an empty URL,
        // slot one loads and slots two and three stay blank.
        if ((model.picList?.size ?: 0) > 0) {
            SdkLogger.debugWithTag("AlbumViewHolder", "oneImg:" + model.picList?.get(0)?.picDownloadUrl)
            if (!TextUtils.isEmpty(model.picList?.get(0)?.picDownloadUrl)) {
                binding.picOneIv.visibility = View.VISIBLE
                binding.picOneIv.tag = model.videoFileId
                LiveImageManager.getInstance().loadRoundedImage(
                    BaseApplication.getInstance(),
                    model.picList?.get(0)?.picDownloadUrl,
                    binding.picOneIv,
                    RoundedCornersTransformation.CornerType.ALL,
                    picWidth,
                    picHeight
                )
            } else {
                SdkLogger.debugWithTag("AlbumViewHolder", "oneImg:======")
                binding.picOneIv.visibility = View.INVISIBLE
            }
        } else {
            SdkLogger.debugWithTag("AlbumViewHolder", "oneImg:======")
            binding.picOneIv.visibility = View.INVISIBLE
        }
        if ((model.picList?.size ?: 0) > 1) {
            SdkLogger.debugWithTag("AlbumViewHolder", "twoImg:" + model.picList?.get(1)?.picDownloadUrl)
            if (!TextUtils.isEmpty(model.picList?.get(1)?.picDownloadUrl)) {
                binding.picTwoIv.tag = model.videoFileId
                binding.picTwoIv.visibility = View.VISIBLE
                LiveImageManager.getInstance().loadRoundedImage(
                    BaseApplication.getInstance(),
                    model.picList?.get(1)?.picDownloadUrl, binding.picTwoIv, RoundedCornersTransformation.CornerType.ALL, picWidth, picHeight
                )
            } else {
                SdkLogger.debugWithTag("AlbumViewHolder", "twoImg:====")
                binding.picTwoIv.visibility = View.INVISIBLE
            }
        } else {
            SdkLogger.debugWithTag("AlbumViewHolder", "twoImg:====")
            binding.picTwoIv.visibility = View.INVISIBLE
        }
        // The third slot shows only the third entry, loaded at moreWidth by picHeight. Entries
        // past the third are never loaded here.
        if ((model.picList?.size ?: 0) > 2) {
            SdkLogger.debugWithTag("AlbumViewHolder", "more:" + model.picList?.get(2)?.picDownloadUrl)
            if (!TextUtils.isEmpty(model.picList?.get(2)?.picDownloadUrl)) {
                binding.picMoreIv.visibility = View.VISIBLE
                binding.picMoreIv.tag = model.videoFileId
                LiveImageManager.getInstance().loadRoundedImage(
                    binding.picMoreIv.context,
                    model.picList?.get(2)?.picDownloadUrl,
                    binding.picMoreIv,
                    RoundedCornersTransformation.CornerType.ALL,
                    moreWidth,
                    picHeight
                )
            } else {
                SdkLogger.debugWithTag("AlbumViewHolder", "more:====")
                binding.picMoreIv.visibility = View.INVISIBLE
            }
        } else {
            SdkLogger.debugWithTag("AlbumViewHolder", "more:====")
            binding.picMoreIv.visibility = View.INVISIBLE
        }

        // The handlers are reset on every bind so each one captures the current model. A recycled
        // holder therefore reports the item it now shows.
        binding.albumVideoImg.setOnClickListener {
            onPlayClick(
                this@AlbumHomeViewHolder,
                model,
                it
            )
        }
        binding.picOneIv.setOnClickListener {
            onFirstPicClick(
                model,
                this@AlbumHomeViewHolder,
                it
            )
        }
        binding.picTwoIv.setOnClickListener {
            onSecondPicClick(
                model,
                this@AlbumHomeViewHolder,
                it
            )
        }
        binding.picMoreIv.setOnClickListener {
            onMoreClick(
                this@AlbumHomeViewHolder,
                model,
                it
            )
        }
    }

    fun getItemView(): View {
        return holderView
    }

    fun setItemView(view: View) {
        this.holderView = view
    }

    /**
     * Splits on '-' and writes the first part plus '/' into tv, and the second part plus the
     * calender_m string into monthTv. The date therefore needs at least one '-', or dateArr[1]
     * throws an index error. For example, "A-B" gives "A/" and "B" followed by the month suffix.
     */
    fun bindDate(date: String, tv: TextView, monthTv: TextView) {
        val dateArr = date.split("-")
        tv.text = "${(dateArr[0])}/"
        monthTv.text = "${(dateArr[1])}${holderView.context.getString(R.string.calender_m)}"

    }

    companion object {
        private const val TAG = "AlbumHomeViewHolder"
    }
}

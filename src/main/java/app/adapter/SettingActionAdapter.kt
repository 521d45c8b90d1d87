/*
 * Renders a settings list of SettingActionInfo rows through BaseMultiItemQuickAdapter. Each item's
 * uiType picks the layout, registered in init, and the bind routine chosen in convert. Value, next
 * and switch rows bind text, styling and click handlers, while top, bottom and unknown stubs only
 * tag their root with the item id. Every interactive row reports through the single ResultCallback
 * set with setListener, passing the item itself. Rows also get padding, a top margin and a rounded
 * background from their bgType, so a card group is built from top, middle, bottom and single
 * pieces.
 */
package app.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.binding.ItemActionBottomStubBinding
import app.binding.ItemActionNextBinding
import app.binding.ItemActionSwitchLayoutBinding
import app.binding.ItemActionTopStubLayoutBinding
import app.binding.ItemActionUnknowStubBinding
import app.common2.ResultCallback
import app.common2.SettingActionInfo
import app.device3.DensityUtils
import app.model.defaults.SdkLogger
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.hm.base.BaseApplication
import com.hm.base.R
import com.hm.bus.adapter.BaseActionViewHolder
import com.hm.hrouter.utils.TextUtils

/**
 * paddingDp controls only the vertical padding of interactive rows; horizontal padding is fixed at
 * 20 dp.
 */
class SettingActionAdapter(private val paddingDp: Float = 15f) : BaseMultiItemQuickAdapter<SettingActionInfo, BaseActionViewHolder>() {
    private var listener: ResultCallback? = null


    /**
     * Both paddings are converted to pixels once, with the application context, when the adapter
     * is built.
     */
    private val horizontalPadding = DensityUtils.dpToPx(BaseApplication.getInstance(), 20f)

    private val verticalPadding = DensityUtils.dpToPx(BaseApplication.getInstance(), paddingDp)

    /**
     * Types 17 and 18 share one layout; convert tells them apart and binds them differently.
     */
    init {
        addItemType(0, com.sqcom.shangqing.R.layout.item_action_unknow_stub_layout)
        addItemType(1, com.sqcom.shangqing.R.layout.item_action_top_stub_layout)
        addItemType(2, com.sqcom.shangqing.R.layout.item_action_bottom_stub_layout)
        addItemType(16, com.sqcom.shangqing.R.layout.item_action_switch_layout)
        addItemType(17, com.sqcom.shangqing.R.layout.item_action_next_layout)
        addItemType(18, com.sqcom.shangqing.R.layout.item_action_next_layout)
        addItemType(19, com.sqcom.shangqing.R.layout.item_action_radio_layout)
    }

    fun setListener(listener: ResultCallback) {
        this.listener = listener
    }

    /**
     * Value and next rows report in the same way, so the listener must tell them apart from the
     * info it receives.
     */
    private fun onValueItemClick(info: SettingActionInfo, view: View) {
        if (listener != null) {
            listener!!.onResult(info)
        }
    }

    private fun onNextItemClick(info: SettingActionInfo, view: View) {
        if (listener != null) {
            listener!!.onResult(info)
        }
    }

    /**
     * A click listener fires only on user taps, unlike a checked-change listener, which also fires
     * when bind sets isChecked. The checked state is copied into info.isOpen before the listener
     * runs, so the listener sees the new value.
     */
    private fun onSwitchClick(info: SettingActionInfo, view: View) {
        SdkLogger.debugWithTag("SettingActionAdapter", "Switch onClick")
        info.isOpen = (view as SwitchCompat).isChecked
        if (listener != null) {
            listener!!.onResult(info)
        }
    }

    /**
     * Only logs; the state change itself is handled in onSwitchClick.
     */
    private fun onSwitchCheckedChanged(button: CompoundButton, checked: Boolean) {
        SdkLogger.debugWithTag("SettingActionAdapter", "Switch OnCheckedChange")
    }

    /**
     * Any uiType without its own branch falls through to the unknown stub binding.
     */
    override fun convert(holder: BaseActionViewHolder, item: SettingActionInfo) {
        when (item.uiType) {
            1 -> bindTopItem(holder, item)
            2 -> bindBottomItem(holder, item)
            16 -> bindSwitchItem(holder, item)
            17 -> bindValueItem(holder, item)
            18 -> bindNextItem(holder, item)
            else -> bindUnknownItem(holder, item)
        }
    }

    /**
     * Stub rows have no content; only the item id is stored as the root's tag.
     */
    private fun bindBottomItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val binding = ItemActionBottomStubBinding.bind(holder.itemView)
        binding.root.setTag(info.id)
    }

    /**
     * Value rows always show the tips text and the arrow icon. A value of -1 in tipsColorRes or
     * nextIconRes selects the default grey color or the next_grey icon.
     */
    private fun bindValueItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val binding = ItemActionNextBinding.bind(holder.itemView)
        binding.root.setTag(info.id)
        binding.ianTitleTv.text = "${info.title}"
        binding.ianTitleTv.typeface = Typeface.defaultFromStyle(info.titleStyle)
        if (TextUtils.isEmpty(info.subTitle)) {
            binding.ianSubTitleTv.visibility = View.GONE
        } else {
            binding.ianSubTitleTv.visibility = View.VISIBLE
            binding.ianSubTitleTv.text = "${info.subTitle}"
        }
        binding.ianTipsTv.text = "${info.tips}"
        if (info.tipsColorRes != -1) {
            binding.ianTipsTv.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), info.tipsColorRes))
        } else {
            binding.ianTipsTv.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_999999))
        }
        if (info.nextIconRes != -1) {
            binding.ianNextIv.background = ContextCompat.getDrawable(BaseApplication.getInstance(), info.nextIconRes)
        } else {
            binding.ianNextIv.background = ContextCompat.getDrawable(BaseApplication.getInstance(), R.mipmap.next_grey)
        }
        binding.root.setOnClickListener { view: View -> onValueItemClick(info, view) }
        applyItemBackground(info.bgType, binding.root)
    }

    /**
     * Next rows hide the tips when they are empty and always hide the arrow icon, unlike value
     * rows.
     */
    private fun bindNextItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val binding = ItemActionNextBinding.bind(holder.itemView)
        binding.root.setTag(info.id)
        binding.ianTitleTv.text = info.title
        binding.ianTitleTv.typeface = Typeface.defaultFromStyle(info.titleStyle)
        if (TextUtils.isEmpty(info.subTitle)) {
            binding.ianSubTitleTv.visibility = View.GONE
        } else {
            binding.ianSubTitleTv.visibility = View.VISIBLE
            binding.ianSubTitleTv.text = "${info.subTitle}"
        }
        if (TextUtils.isEmpty(info.tips)) {
            binding.ianTipsTv.visibility = View.GONE
        } else {
            binding.ianTipsTv.visibility = View.VISIBLE
            binding.ianTipsTv.text = "${info.tips}"
        }
        binding.ianNextIv.visibility = View.GONE
        binding.root.setOnClickListener { view: View -> onNextItemClick(info, view) }
        applyItemBackground(info.bgType, binding.root)
    }

    /**
     * Switch rows always show the subtitle and apply the background to the inner layout view
     * rather than the root.
     */
    private fun bindSwitchItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val binding = ItemActionSwitchLayoutBinding.bind(holder.itemView)
        binding.root.setTag(info.id)
        binding.iasTitleTv.text = "${info.title}"
        binding.iasSubTitleTv.text = "${info.subTitle}"
        binding.iasSwitch.isChecked = info.isOpen
        binding.iasTitleTv.typeface = Typeface.defaultFromStyle(info.titleStyle)
        binding.iasSwitch.setOnClickListener { view: View -> onSwitchClick(info, view) }
        binding.iasSwitch.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { button: CompoundButton, checked: Boolean -> onSwitchCheckedChanged(button, checked) })
        applyItemBackground(info.bgType, binding.layout)
    }

    private fun bindTopItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val binding = ItemActionTopStubLayoutBinding.bind(holder.itemView)
        binding.root.setTag(info.id)
    }

    private fun bindUnknownItem(holder: BaseActionViewHolder, info: SettingActionInfo) {
        val binding = ItemActionUnknowStubBinding.bind(holder.itemView)
        binding.root.setTag(info.id)
    }

    override fun onViewRecycled(holder: BaseActionViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * The cast requires the parent to give margin-capable layout params; otherwise a
     * ClassCastException is thrown. Type 0 is top, 1 is middle, 2 is bottom, and any other value
     * is a single card. Every case uses the same padding: with the default paddingDp of 15, that
     * is 20 dp at the sides and 15 dp at the top and bottom.
     */
    private fun applyItemBackground(backgroundType: Int, view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // 根据类型设置不同的背景和属性
        when (backgroundType) {
            0 -> {
                // 顶部圆角
                view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // Only the top and single backgrounds set a 15 dp top margin. Middle and bottom
                // rows reset the margin to zero.
                params.topMargin = DensityUtils.dpToPx(BaseApplication.getInstance(), 15f)
                // setLayoutParams makes the changed margin take effect; editing the params object
                // alone does not request a new layout.
                view.setLayoutParams(params)
                view.background = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.action_top_item_bg)
            }

            1 -> {
                // 中间项
                view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // The margin is reset explicitly because a recycled view may still carry the 15 dp
                // margin from a top or single row.
                params.topMargin = 0
                view.setLayoutParams(params)
                view.background = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.action_middle_item_bg)
            }

            2 -> {
                // 底部圆角
                view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                params.topMargin = 0
                view.setLayoutParams(params)
                view.background = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.action_bottom_item_bg)
            }

            else -> {
                // 单个完整的圆角
                view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                params.topMargin = DensityUtils.dpToPx(BaseApplication.getInstance(), 15f)
                view.setLayoutParams(params)
                view.background = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.action_single_radius_15_item_bg)
            }
        }
    }
}

/*
 * Wraps a cloud-features layout in a FrameLayout: the layout is inflated once at construction and
 * added as the only child, with no further behavior here.
 */
package com.torrelia.care.viewer.main.playBack.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ViewPlayBackCloudFeaturesBinding

class PlayBackCloudFeaturesView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 当前view的Binding对象
     */
    private val mBinding = ViewPlayBackCloudFeaturesBinding.inflate(LayoutInflater.from(context))

    init {
        // The root is inflated without a parent, so addView gives it this FrameLayout's default
        // layout params.
        addView(mBinding.root)
    }

}

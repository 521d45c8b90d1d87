/*
 * Extension helpers that give a RecyclerView or SwipeRecyclerView its layout manager and adapter
 * in one call, returning the same view for chaining, and switch BaseQuickAdapter item animations
 * on by index.
 */
package com.torrelia.care.ext

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 为RecyclerView绑定适配器和布局管理器
 *
 * @param layoutManger 设置布局管理器
 * @param bindAdapter 设置绑定的适配器
 * @param isNestedScrollingEnabled 嵌套滚动
 * */
fun RecyclerView.setupRecyclerView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isNestedScrollingEnabled: Boolean = true
): RecyclerView {
    return this.apply {
        layoutManager = layoutManger
        // Fixed size tells RecyclerView that adapter changes do not resize the view itself, so it
        // can skip some layout passes.
        setHasFixedSize(true)
        adapter = bindAdapter
        this.isNestedScrollingEnabled = isNestedScrollingEnabled
    }
}

/**
 * 为RecyclerView绑定适配器和布局管理器
 *
 * @param layoutManger 设置布局管理器
 * @param bindAdapter 设置绑定的适配器
 * */
fun SwipeRecyclerView.setupSwipeRecyclerView(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isNestedScrollingEnabled: Boolean = true
): SwipeRecyclerView {
    return this.apply {
        layoutManager = layoutManger
        setHasFixedSize(true)
        adapter = bindAdapter
        this.isNestedScrollingEnabled = isNestedScrollingEnabled
    }
}

/**
 * 设置adapter动画
 *
 * @param animationType 0：关闭动画，其余按AnimationType顺序（从1开始）
 * */
fun BaseQuickAdapter<*, *>.setAdapterAnimation(animationType: Int) {
    // 0 turns animation off; any other n picks AnimationType.values()[n - 1], so 1 selects the
    // first type, while a negative value or one above the number of types throws an index
    // exception.
    when (animationType) {
        0 -> this.animationEnable = false
        else -> {
            this.animationEnable = true
            this.setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[animationType - 1])
        }
    }
}

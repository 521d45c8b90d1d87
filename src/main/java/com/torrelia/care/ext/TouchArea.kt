/*
 * Enlarges a view's touchable area by a pixel margin on every side by installing a TouchDelegate
 * on its parent.
 */
package com.torrelia.care.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * @Description 扩大控制可点击区域大小
 * @Param extendSpace 扩大的区域 单位：px
 */
fun View.expandTouchArea(extendSpace: Int) {
    // Throws if the view has no parent or its parent is not a View.
    val parentView = this.parent as View
    // Posting waits until the parent has laid out so getHitRect gives real bounds; e.g. a 100×100
    // view with extendSpace 20 becomes 140×140 in parent coordinates.
    parentView.post {
        val rect = Rect()
        this@expandTouchArea.getHitRect(rect)
        rect.top -= extendSpace
        rect.bottom += extendSpace
        rect.left -= extendSpace
        rect.right += extendSpace
        // A parent holds one delegate, so expanding a second child of the same parent replaces the
        // first.
        parentView.touchDelegate = TouchDelegate(rect, this@expandTouchArea)
    }
}

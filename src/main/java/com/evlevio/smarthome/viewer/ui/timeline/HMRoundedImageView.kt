/*
 * A RoundedImageView subclass with helpers that check whether another view is on screen. isCover
 * first asks the view for its global visible rectangle. If the view is visible, isCover then
 * compares this image view's width and height against the other view's x and y position.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.View

import com.makeramen.roundedimageview.RoundedImageView

class HMRoundedImageView : RoundedImageView {

    constructor(context: Context) : super(context)

    public override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
    }

    /**
     * The result comes from getLocalVisibleRect, which fills rect with the view's visible part,
     * replacing the screen-sized bounds set just before.
     */
    fun checkIsVisible(context: Context, view: View): Boolean {
        val width = getScreenMetrics(context).x
        val height = getScreenMetrics(context).y
        val rect = Rect(0, 0, width, height)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return view.getLocalVisibleRect(rect)
    }

    /**
     * Width and height are the display size in pixels, as given by the resources' displayMetrics.
     */
    fun getScreenMetrics(context: Context): Point {
        val dm = context.resources.displayMetrics
        val w_screen = dm.widthPixels
        val h_screen = dm.heightPixels
        return Point(w_screen, h_screen)
    }

    // True when the view is not visible on screen or lies beyond this view's size
    fun isCover(view: View): Boolean {
        val rect = Rect()
        val isVisible =  view.getGlobalVisibleRect(rect)
        if (isVisible) {
            val checkIsVisible = checkIsVisible(view.context, view)
            val msg = "w = $x  measuredW = ${view.x}   h = $y  measuredH = ${view.y}  checkIsVisible = $checkIsVisible"
            // For example, if this view is 300 wide and view.x is 350, the view counts as covered
            // even though it is globally visible.
            if (this.width < view.x || this.height < view.y) {

                return true
            }
        }
        // Visible views that pass the size check return false, and views with no visible area
        // return true.
        return isVisible.not()
    }
}

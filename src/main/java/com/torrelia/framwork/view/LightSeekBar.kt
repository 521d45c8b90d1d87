/*
 * Styles a SeekBar with 17dp horizontal padding and a custom round thumb, decoded from a resource
 * and scaled to a 40dp square. The thumb is offset by 5dp.
 */
package com.torrelia.framwork.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.torrelia.framwork.R

class LightSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    init {
        setPadding(resources.getDimension(R.dimen.dp_17).toInt(), 0, resources.getDimension(R.dimen.dp_17).toInt(), 0)
        var bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.slide_round)
        // Scales to an exact 40dp square without filtering, whatever the source size.
        bitmap = Bitmap.createScaledBitmap(bitmap,
                resources.getDimension(R.dimen.dp_40).toInt(),
                resources.getDimension(R.dimen.dp_40).toInt(), false)
        val thumb = BitmapDrawable(context.resources, bitmap)
        setThumb(thumb)
        thumbOffset = context.resources.getDimension(R.dimen.dp_5).toInt()
    }
}

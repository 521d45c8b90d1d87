/*
 * Converts and resizes Android Bitmaps: Base64 text to and from JPEG bytes, resizing by matrix or
 * scaled bitmap, and size reduction through JPEG quality steps and decode-time sampling.
 * downsample feeds into compressBitmap: it first shrinks the pixel size through sampling, and
 * compressBitmap then lowers quality until the JPEG is about 100 KB or less. One lazily created
 * instance is shared through the companion object.
 */
package app.util3

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

open class ImageUtils {
    /**
     * @return Bitmap
     * Function: 将字符串转换成bitmap
     */
    fun decodeBase64(input: String?): Bitmap? {
        val bitmapArray: ByteArray
        bitmapArray = Base64.decode(input, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a supported image, which is why the
        // result is nullable.
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
    }

    //重新调整图片大小
    fun scaleBitmap(bitmap: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
        //获取图片的宽和高
        val width = bitmap.width
        val height = bitmap.height

        //设置缩放的系数
        val matrix = Matrix()
        // Width and height get separate factors, so the aspect ratio is not kept; for example,
        // 200x100 scaled to 100x100 gives 0.5 and 1.0.
        val scaleWidht = newWidth / width
        val scaleHeight = newHeight / height
        matrix.postScale(scaleWidht, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    fun encodeToBase64(image: Bitmap?): String? {
        if (null == image) {
            return null
        }
        val baos = ByteArrayOutputStream()
        try {
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            baos.flush()
            baos.close()
            val imageBytes = baos.toByteArray()
            return Base64.encodeToString(imageBytes, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                baos.flush()
                baos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun compressBitmap(bitmap: Bitmap): Bitmap? {
        val baos = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        // Integer division in kilobytes; the loop continues while the output exceeds 100 KB,
        // stepping quality down by 10 from 100 and stopping at 0.
        while (baos.toByteArray().size / 1024 > 100 && quality > 0) { // Compression if image size > 100 kb
            // reset empties the buffer, so each compress call replaces the earlier attempt instead
            // of adding to it.
            baos.reset() // reset baos
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        val input = ByteArrayInputStream(baos.toByteArray())
        return BitmapFactory.decodeStream(input, null, null)
    }

    /*
         * Function: 大图片等比例缩小
    */
    fun downsample(image: Bitmap): Bitmap {
        val lower = 512f
        val baos = ByteArrayOutputStream()
        // The quality of the compressed image
        var mCompressPercentage = 100
        image.compress(Bitmap.CompressFormat.JPEG, mCompressPercentage, baos)
        val mByteCheck = baos.toByteArray().size / 1024
        // mByteCheck counts whole kilobytes, so the single retry at quality 80 happens only when
        // the quality-100 JPEG is over 1 MB.
        if (mByteCheck > 1024) { // If image Size > 1MB Reduce the quality of the picture
            baos.reset()
            mCompressPercentage = 80
            image.compress(Bitmap.CompressFormat.JPEG, mCompressPercentage, baos)
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        val opts = BitmapFactory.Options()

        // With inJustDecodeBounds set, decodeStream only reads the size into outWidth and
        // outHeight and allocates no pixels; this pass also reads isBm to its end.
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeStream(isBm, null, opts)
        opts.inJustDecodeBounds = false
        val w = opts.outWidth
        val h = opts.outHeight
        //近似宽高比例值
        var SampleSize = if (w >= h && w > lower) {
            (w / lower).toInt()
        } else if (w < h && h > lower) {
            (h / lower).toInt()
        } else {
            1
        }
        if (SampleSize <= 0) SampleSize = 1
        // BitmapFactory rounds inSampleSize down to a power of two, so 3 becomes 2 and the decoded
        // sides can stay above 512.
        opts.inSampleSize = SampleSize

        // A new stream over the same bytes is needed because the bounds pass has already consumed
        // isBm.
        val bitmap_real = BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()), null, opts)
        // If compressBitmap cannot decode its output, the original image is returned unchanged.
        return compressBitmap(bitmap_real!!) ?: image
    }


    open fun drawableToBitmap(drawable: Drawable): Bitmap? {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // Needs a positive intrinsic width and height; a drawable that reports -1 makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 按指定宽度缩放图片
     * @param context
     * @param bitmap
     * @param wantWidthPx
     * @return
     */
    open fun scaleBitmapToWidth(context: Context?, bitmap: Bitmap?, wantWidthPx: Int): Bitmap? {
        if (bitmap == null || context == null || wantWidthPx <= 0) return null
        val resources: Resources? = context.resources
        resources?.displayMetrics
        var bitmapWidth = bitmap.width.toFloat()
        var bitmapHeight = bitmap.height.toFloat()
        if (bitmapWidth < 1) bitmapWidth = 100f
        if (bitmapHeight < 1) bitmapHeight = 100f
        // One factor scales both axes, so the aspect ratio is kept; for example, 1080x1920 with
        // wantWidthPx 540 gives 0.5 and a 540x960 result.
        val scale: Float = wantWidthPx.toFloat() / bitmapWidth;

        var matrix = Matrix()
        matrix.postScale(scale, scale)
        val resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth.toInt(), bitmapHeight.toInt(), matrix, true)
        return resizeBitmap
    }


    open fun scaleToFill(context: Context, bitmap: Bitmap?, viewWidth: Int, viewHeight: Int): Bitmap? {
        if (bitmap == null) return null
        val scale: Float
        var outWidth = 0
        var outHeight = 0
        val scaleWidth = viewWidth.toFloat() / bitmap.width
        val scaleHeight = viewHeight.toFloat() / bitmap.height
        // Taking the larger factor makes the output cover the view in both directions and overflow
        // in one; for example, 100x200 into 300x300 gives factors 3 and 1.5, so the result is
        // 300x600.
        if (scaleWidth > scaleHeight) {
            scale = scaleWidth
            outWidth = (bitmap.width * scale).toInt()
            outHeight = (bitmap.height * scale).toInt()
        } else if (scaleWidth <= scaleHeight) {
            scale = scaleHeight
            outWidth = (bitmap.width * scale).toInt()
            outHeight = (bitmap.height * scale).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true)
    }


    companion object {
        /**
         * Returns singleton class instance
         */
        val instance: ImageUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ImageUtils()
        }
    }
}

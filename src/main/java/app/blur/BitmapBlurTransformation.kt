package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.core.graphics.createBitmap
import app.imaging.BitmapProcessor

/**
 * Blurs by drawing the source at one fifth size, then running the RenderScript intrinsic blur on
 * that copy; the returned bitmap stays at the reduced size.
 */
class BitmapBlurTransformation(
    private val context: Context,
) : BitmapProcessor {
    private val radius: Float = 25f
    private val downsampleFactor: Float = 5f
    private val cacheKey: String

    init {
        // The label embeds radius and downsample factor, so changing either yields a different
        // label.
        cacheKey = "${BitmapBlurTransformation::class.java.name}-$radius-$downsampleFactor"
        // The intrinsic blur accepts radii only up to 25.
        require(radius in 0.0..25.0) { "radius must be in [0, 25]." }
    }

    override fun transform(bitmap: Bitmap): Bitmap {
        // Bitmap filtering smooths the scaled-down draw.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Integer truncation: a 1080 x 1920 source gives 216 x 384; a side under 5 pixels gives 0,
        // which createBitmap rejects.
        val scaledWidth = (bitmap.width / downsampleFactor).toInt()
        val scaledHeight = (bitmap.height / downsampleFactor).toInt()
        val flags = BlurDefaults.NO_FLAGS

        /** Create the bitmap that holds the downsampled copy and, later, the result of the filter. */
        val blurredBitmap = createBitmap(width = scaledWidth, height = scaledHeight, config = Bitmap.Config.ARGB_8888)

        /** Draw the source scaled down into it. */
        val canvas = Canvas(blurredBitmap)
        // Scaling by 0.2 makes the full-size source fill the small bitmap.
        val scale = 1 / downsampleFactor
        canvas.scale(scale, scale)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        // Nullable vars let the finally block release whatever was created before a step threw.
        var renderScript: RenderScript? = null
        var blurInAllocation: Allocation? = null
        var blurOutAllocation: Allocation? = null
        var blurScript: ScriptIntrinsicBlur? = null
        try {
            renderScript = RenderScript.create(context)

            /**
             * Allocate memory for Renderscript to work with. */
            blurInAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            // Same type as the input, so copyTo fits the downsampled bitmap.
            blurOutAllocation = Allocation.createTyped(renderScript, blurInAllocation.type)
            /**
             * Load up an instance of the specific script we want to use. */
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            blurScript.setRadius(radius)
            blurScript.setInput(blurInAllocation)
            /**
             * Run the script for every pixel in the input allocation and
             * put the result in blurOutAllocation.
             */
            blurScript.forEach(blurOutAllocation)
            /** Copy the result held by the out Allocation back into the downsampled bitmap. */
            blurOutAllocation.copyTo(blurredBitmap)
        } finally {
            renderScript?.destroy()
            blurInAllocation?.destroy()
            blurOutAllocation?.destroy()
            blurScript?.destroy()
        }

        return blurredBitmap
    }

    override val label get() = cacheKey
}

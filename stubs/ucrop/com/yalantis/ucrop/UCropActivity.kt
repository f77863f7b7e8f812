/*
 * Stand-in for uCrop's crop screen (see UCrop.kt): crops the input image to the asked aspect ratio
 * (centred, as large as fits) and writes it as JPEG to the output uri, then returns it as uCrop does.
 */
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

class UCropActivity : Activity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val output = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        try {
            requireNotNull(input) { "Input uri is missing" }
            requireNotNull(output) { "Output uri is missing" }
            val source = contentResolver.openInputStream(input).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("Input is no image: $input")
            val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
            val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
            val cropped = crop(source, ratioX, ratioY)
            contentResolver.openOutputStream(output).use { out ->
                requireNotNull(out) { "Output uri can't be written: $output" }
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            setResult(
                RESULT_OK,
                Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.width)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.height)
            )
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }

    companion object {
        /** The centred largest part of [source] with the ratio x:y; the whole image without a ratio. */
        fun crop(source: Bitmap, ratioX: Float, ratioY: Float): Bitmap {
            if (ratioX <= 0f || ratioY <= 0f) return source
            val ratio = ratioX / ratioY
            var width = source.width
            var height = (width / ratio).toInt()
            if (height > source.height) {
                height = source.height
                width = (height * ratio).toInt()
            }
            return Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        }
    }
}

/*
 * Stand-in for uCrop (com.yalantis.ucrop): the one version a registry serves (2.2.0) lacks options
 * the app sets, so this plain copy of its call surface takes their place. It carries the options in
 * the intent like uCrop does, and UCropActivity crops for real (the centred largest area of the
 * asked aspect ratio, or the whole image with free-style crop and no ratio), without uCrop's
 * gesture UI.
 */
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Collects the source and destination uris, the aspect ratio and the options as extras of an
 * intent for the crop screen, and reads the output uri or the error back from the result intent.
 */
class UCrop private constructor(source: Uri, destination: Uri) {

    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withOptions(options: Options): UCrop = apply { extras.putAll(options.optionBundle) }

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun getIntent(context: Context): Intent = Intent(context, UCropActivity::class.java).putExtras(extras)

    /**
     * The toolbar, colour, free-style and bottom-control options are only stored, because this
     * stub's UCropActivity reads just the uris and the aspect ratio, unlike uCrop's own screen,
     * which takes its toolbar title, icons, colours and controls from them.
     */
    class Options {
        val optionBundle = Bundle()

        fun setToolbarTitle(title: String?) = optionBundle.putString(EXTRA_UCROP_TITLE_TEXT_TOOLBAR, title)
        fun setToolbarCancelDrawable(drawable: Int) = optionBundle.putInt(EXTRA_UCROP_WIDGET_CANCEL_DRAWABLE, drawable)
        fun setToolbarCropDrawable(drawable: Int) = optionBundle.putInt(EXTRA_UCROP_WIDGET_CROP_DRAWABLE, drawable)
        fun setActiveControlsWidgetColor(color: Int) = optionBundle.putInt(EXTRA_UCROP_COLOR_CONTROLS_WIDGET_ACTIVE, color)
        fun setFreeStyleCropEnabled(enabled: Boolean) = optionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled)
        fun setHideBottomControls(hide: Boolean) = optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide)
        fun setBrightnessEnabled(enabled: Boolean) = optionBundle.putBoolean(EXTRA_BRIGHTNESS, enabled)
        fun setContrastEnabled(enabled: Boolean) = optionBundle.putBoolean(EXTRA_CONTRAST, enabled)
        fun setSaturationEnabled(enabled: Boolean) = optionBundle.putBoolean(EXTRA_SATURATION, enabled)
        fun setSharpnessEnabled(enabled: Boolean) = optionBundle.putBoolean(EXTRA_SHARPNESS, enabled)
        fun withAspectRatio(x: Float, y: Float) {
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x)
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y)
        }
    }

    companion object {
        private const val PREFIX = "com.yalantis.ucrop"
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "$PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$PREFIX.OutputUri"
        const val EXTRA_ERROR = "$PREFIX.Error"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "$PREFIX.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "$PREFIX.ImageHeight"
        const val EXTRA_ASPECT_RATIO_X = "$PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$PREFIX.AspectRatioY"
        const val EXTRA_UCROP_TITLE_TEXT_TOOLBAR = "$PREFIX.UcropToolbarTitleText"
        const val EXTRA_UCROP_WIDGET_CANCEL_DRAWABLE = "$PREFIX.UcropToolbarCancelDrawable"
        const val EXTRA_UCROP_WIDGET_CROP_DRAWABLE = "$PREFIX.UcropToolbarCropDrawable"
        const val EXTRA_UCROP_COLOR_CONTROLS_WIDGET_ACTIVE = "$PREFIX.UcropColorControlsWidgetActive"
        const val EXTRA_FREE_STYLE_CROP = "$PREFIX.FreeStyleCrop"
        const val EXTRA_HIDE_BOTTOM_CONTROLS = "$PREFIX.HideBottomControls"
        const val EXTRA_BRIGHTNESS = "$PREFIX.Brightness"
        const val EXTRA_CONTRAST = "$PREFIX.Contrast"
        const val EXTRA_SATURATION = "$PREFIX.Saturation"
        const val EXTRA_SHARPNESS = "$PREFIX.Sharpness"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getError(result: Intent): Throwable? = result.getSerializableExtra(EXTRA_ERROR) as? Throwable
    }
}

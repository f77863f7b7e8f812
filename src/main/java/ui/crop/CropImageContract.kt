/*
 * Wraps the uCrop image cropper as an activity result contract. The caller launches it with a
 * source image Uri and gets back the cropped image's Uri, or null. createIntent builds the crop
 * screen with a fresh cache file as its destination and fixed UI options. parseResult reads the
 * output Uri back from the returned intent.
 */
package ui.crop

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.yalantis.ucrop.UCrop
import ge.tnet.superapp.R
import java.io.File
import java.util.UUID

class CropImageContract : ActivityResultContract<Uri, Uri?>() {

    /**
     * Each launch writes to a new .jpg file with a random name in the app cache, so earlier crops
     * are not overwritten.
     */
    override fun createIntent(context: Context, input: Uri): Intent = UCrop.of(
        input,
        Uri.fromFile(File(context.cacheDir, "${UUID.randomUUID()}.jpg"))
    ).withOptions(
        UCrop.Options().apply {
            setToolbarTitle(context.getString(R.string.settings_uCrop_screen_title))
            setToolbarCancelDrawable(R.drawable.ic_close)
            setToolbarCropDrawable(R.drawable.ic_selected)
            setActiveControlsWidgetColor(Color(4285502455L).toArgb())
            setFreeStyleCropEnabled(true)
            setHideBottomControls(false)
            setBrightnessEnabled(false)
            setContrastEnabled(false)
            setSaturationEnabled(false)
            setSharpnessEnabled(false)
            withAspectRatio(1f, 1f)
        }
    ).getIntent(context)

    /**
     * Ignores resultCode. A null intent gives null; otherwise UCrop.getOutput reads the output Uri
     * from the intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent?.let { UCrop.getOutput(it) }

    /**
     * Returning null means every launch opens the crop activity, because no result is produced up
     * front.
     */
    override fun getSynchronousResult(context: Context, input: Uri): ActivityResultContract.SynchronousResult<Uri?>? = null
}

/*
 * Holds the shared state of one image pick: the host activity, the selected URI, the image paths
 * and the result listener. Results are handled by a callback built with this picker.
 */
package imagepicker

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.imagepicker.ImageSelectListener

class CustomImagePicker(
    internal val context: FragmentActivity,
) {

    internal var selectedUri: Uri? = null

    internal var onImageSelectedListener: ImageSelectListener? = null
    internal val appId = "com.example.app"

    internal var imagePath = ""
    internal var tempImagePath = ""

    /**
     * Registration runs in the constructor, so AndroidX requires the picker to be created before
     * the activity reaches the started state.
     */
    internal val launcher: ActivityResultLauncher<Intent> =
        context.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImagePickerResultCallback(picker = this@CustomImagePicker)
        )
}

package imagepicker

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Takes the camera or gallery result of [picker]'s launcher: a cancelled pick is a failure, a
 * returned one is compressed and reported by [CustomImagePickerRequestHandler] in the activity's
 * scope, with failures going to [ImagePickerErrorHandler].
 */
internal class ImagePickerResultCallback(
    private val picker: CustomImagePicker,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            picker.onImageSelectedListener?.onImageSelectFailure()
            return
        }
        picker.context.lifecycleScope.launch(ImagePickerErrorHandler(picker)) {
            CustomImagePickerRequestHandler(result.data, picker).handleImageRequest()
        }
    }
}

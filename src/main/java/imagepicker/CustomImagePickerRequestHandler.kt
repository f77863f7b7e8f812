/*
 * Handles the intent returned from an image pick. An intent without a data URI is treated as a
 * camera capture at the temporary path; otherwise it is treated as a picked file. Compression runs
 * on the IO dispatcher. The listener then receives the path, or a failure when the path is empty.
 */
package imagepicker

import android.content.Intent
import android.net.Uri
import app.imagepicker2.compressImageFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("ReturnCount")
internal class CustomImagePickerRequestHandler(
    private val intent: Intent?,
    private val picker: CustomImagePicker,
) {

    /**
     * შერჩეული სურათის manipulation
     */
    @Suppress("DEPRECATION")
    internal suspend fun handleImageRequest() {
        when (intent?.data) {
            null -> {
                // CAMERA
                picker.imagePath = picker.tempImagePath
                // The compressor's return value is discarded here, so imagePath stays the
                // temporary path; selectedUri must already be set or the !! throws.
                withContext(Dispatchers.IO) {
                    compressImageFile(
                        activity = picker.context,
                        uri = picker.selectedUri!!,
                        destinationPath = picker.imagePath,
                        copyToDestination = true
                    )
                }
            }

            else -> {
                // STORAGE
                picker.selectedUri = intent?.data
                // The raw URI path is set first because the compressor receives it as its
                // destination.
                picker.imagePath = picker.selectedUri?.path!!

                // Here the compressor's returned path replaces imagePath, so an empty result leads
                // to the failure callback below.
                picker.imagePath = withContext(Dispatchers.IO) {
                    compressImageFile(
                        activity = picker.context,
                        uri = picker.selectedUri!!,
                        destinationPath = picker.imagePath,
                        copyToDestination = false
                    )
                }
            }
        }

        // Runs after both branches, so selectedUri always ends as a file URI built from imagePath,
        // even when that path is empty.
        picker.selectedUri = Uri.fromFile(File(picker.imagePath))
        if (picker.imagePath.isNotEmpty()) {
            picker.onImageSelectedListener?.onImageSelectSuccess(picker.imagePath)
        } else {
            picker.onImageSelectedListener?.onImageSelectFailure()
        }
    }
}

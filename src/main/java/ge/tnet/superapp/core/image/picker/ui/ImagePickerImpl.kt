/*
 * Turns upload-image actions from the action dispatcher into a camera capture or a gallery pick,
 * then dispatches the outcome back as an UploadImageAction.OnResult. The init block registers this
 * object as the CustomImagePicker's selection listener and as a dispatcher interceptor. onAction
 * stores the request's launch point and starts the matching intent through the picker's launcher.
 * The picker's success or failure callback then dispatches a result carrying that stored launch
 * point. Because launchPoint is a single field shared between request and result, a result always
 * reports whatever launch point the latest open action set.
 */
package ge.tnet.superapp.core.image.picker.ui

import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.Keep
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import imagepicker.CustomImagePicker
import imagepicker.ImagePicker
import app.imagepicker.ImageSelectListener
import timber.log.Timber
import uploadimage.UploadImageAction
import java.io.File

/**
 * [CustomImagePicker] wrapper for image uploading
 */
@Keep
class ImagePickerImpl(
    private val context: FragmentActivity,
    private val actionDispatcher: ActionDispatcher,
) : ImagePicker, ActionDispatcherInterceptor, ImageSelectListener {

    companion object {
        private const val TAG = "ImagePicker"
        private const val APPLICATION_ID = "com.example.superapp"
    }

    private val imagePicker = CustomImagePicker(context)

    /**
     * Starts as PROFILE_IMAGE, so a result that arrives before any open action reports that
     * default; each OpenCamera or OpenGallery overwrites it.
     */
    private var launchPoint: UploadImageLaunchPointType = UploadImageLaunchPointType.PROFILE_IMAGE

    init {
        imagePicker.onImageSelectedListener = this
        actionDispatcher.addInterceptor(this)
    }

    /**
     * Handles only the two open actions and returns null for them; every other action is returned
     * unchanged.
     */
    override fun onAction(action: Action): Action? {
        return when (action) {
            is UploadImageAction.OpenCamera -> {
                // Set before the intent launches so the later OnResult carries this request's
                // launch point.
                launchPoint = action.launchPoint
                openCamera()
                null
            }

            is UploadImageAction.OpenGallery -> {
                launchPoint = action.launchPoint
                openGallery()
                null
            }

            else -> action
        }
    }

    override val actionDispatcherInterceptorId: String = "ImagePickerImpl"

    override fun onImageSelectSuccess(imagePath: String) {
        val logger = Timber.Forest
        logger.tag(TAG)
        logger.w("onImageSelectSuccess(imagePath: $imagePath)")
        actionDispatcher.dispatch(UploadImageAction.OnResult(launchPoint = launchPoint, imagePath = imagePath))
    }

    override fun onImageSelectFailure() {
        val logger = Timber.Forest
        logger.tag(TAG)
        logger.i("Something went wrong")
        // A null imagePath is the only thing that tells OnResult consumers the selection failed.
        actionDispatcher.dispatch(UploadImageAction.OnResult(launchPoint = launchPoint, imagePath = null))
    }

    fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val baseDirectory =
            imagePicker.context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString()
        // mkdirs creates the app-specific DCIM directory if it does not exist yet and does nothing
        // if it already does.
        val albumDirectory = File(baseDirectory).apply {
            mkdirs()
        }

        // Every capture reuses the fixed name image_tmp.jpg, so any earlier file is deleted and an
        // empty one is created for the camera to write into.
        val tempFile = File(albumDirectory, "image_tmp.jpg").apply {
            if (exists()) {
                delete()
            }
            createNewFile()
        }
        // The authority is the picker's appId followed by the file_provider_name string resource;
        // the camera app writes into the returned content URI.
        imagePicker.selectedUri = FileProvider.getUriForFile(
            imagePicker.context,
            imagePicker.appId + imagePicker.context.getString(R.string.file_provider_name),
            tempFile,
        )

        // Both selectedUri and tempImagePath are set on the picker before the intent is launched.
        imagePicker.tempImagePath = tempFile.absolutePath

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePicker.selectedUri!!)
        imagePicker.launcher.launch(intent)
    }

    fun openGallery() {
        // Gallery picks need no temporary file; they select from the external images collection.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        imagePicker.launcher.launch(intent)
    }
}

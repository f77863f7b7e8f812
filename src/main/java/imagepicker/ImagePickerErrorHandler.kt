/*
 * Handles uncaught exceptions for coroutines that carry it by printing the stack trace and
 * reporting a failure to the picker's listener, when one is set.
 */
package imagepicker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ImagePickerErrorHandler(
    private val picker: CustomImagePicker,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        exception.printStackTrace()

        picker.onImageSelectedListener?.onImageSelectFailure()
    }
}

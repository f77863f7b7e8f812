package app.imagepicker

/** Hears how an image pick (camera or gallery) ended: the picked image's path, or a failure. */
interface ImageSelectListener {
    fun onImageSelectSuccess(imagePath: String)
    fun onImageSelectFailure()
}

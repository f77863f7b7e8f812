/*
 * Decodes an image from a content URI at reduced size, writes it as a PNG into an "Images" folder
 * under the app's private files directory, and returns the saved path, or an empty string when
 * decoding, writing or copying fails. A bounds-only decode gives the target size, a scaled decode
 * plus an optional rescale produces the bitmap, and a second step either returns the internal
 * file's path or copies the file to destinationPath and deletes the internal copy. The bitmap is
 * recycled once the result is decided.
 */
package app.imagepicker2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import app.analytics.util.ImageAndLogUtils
import imaging.BitmapDecoder
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

suspend fun compressImageFile(activity: Activity, uri: Uri, destinationPath:String, copyToDestination: Boolean): String {

    var bm: Bitmap? = null
    var newFile = File("")
    var newFileCreated = false
    try {

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Reads only the image bounds into options
        BitmapDecoder.decode(activity, uri, options)
        var actualHeight = options.outHeight.toFloat()
        var actualWidth = options.outWidth.toFloat()
        val imgRatio = actualWidth / actualHeight
        val maxHeight = 720.0f
        val maxWidth = 1280.0f

        // Fits the image within 1280x720 and keeps its aspect ratio. For example, 4000x3000 has a
        // ratio of 1.33, which is below 1.78, so height limits it and it becomes 960x720. A
        // 3840x1080 image has a ratio of 3.56, so width limits it and it becomes 1280x360.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxWidth / maxHeight) {
                actualWidth = maxHeight / actualHeight * actualWidth
                actualHeight = maxHeight
            } else if (imgRatio > maxWidth / maxHeight) {
                actualHeight = maxWidth / actualWidth * actualHeight
                actualWidth = maxWidth
            } else {
                actualHeight = maxHeight
                actualWidth = maxWidth
            }
        }

        val width = actualWidth.toInt()
        val height = actualHeight.toInt()
        bm = ImageAndLogUtils.decodeScaledBitmap(activity, uri, width, height, copyToDestination)

        // Only bitmaps wider or taller than 800 are rescaled to the computed size. A null decode
        // still leads to an empty file being created below, and the length check later rejects
        // that file.
        if (bm != null) {
            if (bm.width > 800 || bm.height > 800) {
                bm = ImageAndLogUtils.scaleBitmap(bm, width, height)
            }
        } else {
            bm = null
        }
        val directory = File(activity.filesDir.toString() + "/Images")
        if (!directory.exists())
            directory.mkdir()
        val filePath = directory.absolutePath
        // Create a media file name
        val timeStamp = SimpleDateFormat("yyyy MM dd HH mm ss", Locale.US).format(Calendar.getInstance().time)
        val mediaFile = "IMG_" + timeStamp.replace(" ", "") + ".png"
        newFile = File(filePath, mediaFile)
        try {
            val out = SentryFileOutputStream.Factory.create(FileOutputStream(
                    newFile), newFile)
            // use closes the stream even if compress throws. A general exception then deletes the
            // partial file, while FileNotFoundException leaves whatever was created.
            out.use {
                bm?.compress(Bitmap.CompressFormat.PNG, ImageAndLogUtils.compressionQuality(newFile), out)
                out.flush()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            newFile.delete()
        }

        // A failed write removes the file; this check decides success.
        newFileCreated = newFile.exists()
    } catch (e: Throwable) {
        e.printStackTrace()
        return ""
    }


    try {
        var filePath = ""

        // A zero-length file counts as failure, which covers the null-bitmap case because the
        // stream still creates the file.
        if (newFileCreated && newFile.length() > 0) {
            filePath = newFile.absolutePath
            if(copyToDestination){
                val outputfile = File(destinationPath)
                // copyTo without overwrite throws if destinationPath already exists. That is
                // caught below, the call returns "", and the internal file is kept.
                newFile.copyTo(outputfile)
                Log.d("FileUtils","copied file "+outputfile.absolutePath);
                Log.d("FileUtils","Delete temp file "+newFile.delete());
            }
        } else
            filePath = ""

        bm?.recycle()

        // With copying enabled, callers get destinationPath; otherwise they get the path inside
        // the app's Images folder.
        return if (copyToDestination && filePath.isNotEmpty()) destinationPath else filePath
    } catch (e: Throwable) {
        e.printStackTrace()
    }

    return ""
}

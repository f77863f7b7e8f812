/*
 * Shrinks an image file in place: it reads the whole file to measure it and, only when it exceeds
 * 4,096,000 bytes, re-encodes the decoded bitmap as JPEG at falling quality and overwrites the
 * file with the last encoding.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

// Re-encodes the file as JPEG with decreasing quality until it fits under the size limit.
@Throws(IOException::class)
fun compressToLimit(file: File) {
    val safeFileInputStream =
        SentryFileInputStream.Factory.create(FileInputStream(file), file)
    val outputStream = ByteArrayOutputStream()
    safeFileInputStream.copyTo(outputStream)
    safeFileInputStream.close()

    // Decoding reads the file path again; the bytes copied above serve only to measure the size.
    val bitmap = BitmapFactory.decodeFile(file.path)
    val data = outputStream.toByteArray()

    if (data.size > 4_096_000) {
        outputStream.reset()

        var quality = 90

        bitmap!!.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        var maxData = outputStream.toByteArray()
        // Quality steps 90, 80, … down to 0, and a pass at 0 leaves quality at -10 and ends the
        // loop, so maxData may still exceed the limit.
        while (maxData.size > 4_096_000 && quality >= 0) {
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            maxData = outputStream.toByteArray()
            quality -= 10
        }

        val safeFileOutputStream =
            SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
        safeFileOutputStream.write(maxData)
        safeFileOutputStream.close()
    }
}

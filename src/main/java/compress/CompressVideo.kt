package compress

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Stand-in for the video compression step of VideoProcessingWorker: no served library transcodes
 * video here, so this copies the picked video unchanged into a cache file, keeping its extension
 * (mp4 when the Uri names none). The worker uploads that file and deletes it afterwards.
 */
class CompressVideo(private val context: Context) {

    operator fun invoke(uri: Uri): File {
        val extension = uri.lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: "mp4"
        val file = File.createTempFile("compressed_video_", ".$extension", context.cacheDir)
        val input = context.contentResolver.openInputStream(uri) ?: error("Cannot open $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}

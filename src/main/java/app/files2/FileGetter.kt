/*
 * Wraps a fixed File as a function returning it on each call.
 */
package app.files2

import java.io.File

internal class FileGetter(private val file: File):()->File {
  override fun invoke():File{
    return file
  }
}

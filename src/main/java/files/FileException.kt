package files

import java.io.File
import java.io.IOException

/**
 * An exception that indicates a problem occurred with file IO.
 *
 * [file] and [other] are put in the exception message.
 *
 * @param file the file that was being operated on.
 * @param other the secondary file involved, or `null` if there isn't one.
 * @param reason a reason string for this file exception, or `null` if there isn't one.
 */
public open class FileException(
    file: File?,
    other: File?,
    reason: String?
) : IOException(buildMessage(file, other, reason))  {

    /**
     * A companion function, so it can build the message in the superclass constructor call before
     * the instance exists.
     */
    private companion object {
        /**
         * Example: "a.txt", "b.txt", "gone" gives "a.txt -> b.txt: gone". A null file throws
         * NullPointerException here.
         */
        private fun buildMessage(file: File?, other: File?, reason: String?): String =
            StringBuilder().run {
                append(file!!)

                if (other != null) {
                    append(" -> ")
                    append(other)
                }

                if (reason != null) {
                    append(": ")
                    append(reason)
                }

                toString()
            }
    }
}

/*
 * Signals that a source file is absent, naming that file in the message.
 */
package files

import java.io.File

public class MissingFileException(file: File) : FileException(
    file = file, other = null, reason = "The source file doesn't exist."
)

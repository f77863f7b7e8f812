/*
 * File exception created with no file, secondary file or reason.
 */
package files

public class UnspecifiedFileException protected constructor() : FileException(
    file = null, other = null, reason = null
)

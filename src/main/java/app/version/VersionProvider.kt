/*
 * Exposes the current app version, calling AppVersion.current() on every property read.
 */
package app.version

import app.build.AppVersion

object VersionProvider {
    val getVersion get() = AppVersion.current()
}

/*
 * Returns the Android context's directory for files that automatic backup leaves out.
 */
package app.storage

import android.content.Context
import java.io.File

object NoBackupStorage {
    fun getNoBackupDir(context: Context): File {
        return context.noBackupFilesDir
    }
}

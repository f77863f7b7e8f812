package reportdata

import java.io.File
import java.io.FilenameFilter

/** Accepts the saved crash report files of the report directory. */
class ReportFileFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean =
        name.endsWith(".json") && ReportData.Type.fromFileName(name) != null
}

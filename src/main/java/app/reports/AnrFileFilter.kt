package app.reports

import java.io.File
import java.io.FilenameFilter

/** Accepts the saved ANR report files of the report directory. */
class AnrFileFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean =
        name.startsWith(AnrReport.PREFIX) && name.endsWith(".json")
}

package crashreport

import java.io.File
import java.io.FilenameFilter

/** The instrument report directory's file filter: [kind] 0 takes the crash logs. */
class CrashReportFilter(val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String) = name.startsWith("crash_log_") && name.endsWith(".json")
}

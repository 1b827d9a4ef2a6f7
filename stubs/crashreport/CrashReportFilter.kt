// Stand-in for the Facebook SDK's instrument report file filter (the SDK is not served): [kind] 0 takes the crash logs.
package crashreport

import java.io.File
import java.io.FilenameFilter

class CrashReportFilter(val kind: Int) : FilenameFilter {
    override fun accept(dir: File, name: String) = name.startsWith("crash_log_") && name.endsWith(".json")
}

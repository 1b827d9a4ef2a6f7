// Stand-in for the Facebook SDK's crash report order (the SDK is not served): [kind] 1 puts the newest report first.
package crashupload

import reports.CrashReportLoader

class ReportComparator(val kind: Int) : Comparator<CrashReportLoader> {
    override fun compare(first: CrashReportLoader, second: CrashReportLoader) =
        second.file.lastModified().compareTo(first.file.lastModified())
}

// Stand-in for the Facebook SDK's crash upload callback (the SDK is not served): the reports an upload carries
// ([kind] 1: crash reports); no server answers here, so it is never called.
package crashupload

import reports.CrashReportLoader

class UploadCallback(val reports: List<CrashReportLoader>, val kind: Int)

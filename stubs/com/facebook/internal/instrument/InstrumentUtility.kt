// Stand-in for the Facebook SDK's InstrumentUtility (a crash-report service; the SDK is not served): the SDK is never set
// up in this app, so it has no report directory, and reports go to no server.
package com.facebook.internal.instrument

import crashupload.UploadCallback
import java.io.File
import org.json.JSONArray

object InstrumentUtility {
    @JvmStatic
    fun getInstrumentReportDir(): File? = null

    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: UploadCallback) {}
}

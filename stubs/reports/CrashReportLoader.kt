// Stand-in for the Facebook SDK's crash report and its loader (the SDK is not served): a report file and its JSON.
package reports

import java.io.File
import org.json.JSONObject

class CrashReportLoader(val file: File, private val json: JSONObject?) {
    /** A report is valid when its file holds a JSON object. */
    fun isValid() = json != null

    companion object {
        @JvmStatic
        fun load(file: File) = CrashReportLoader(file, runCatching { JSONObject(file.readText()) }.getOrNull())
    }
}

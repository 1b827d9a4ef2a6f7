package android.support.v4.media.session

import android.database.Cursor
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import com.facebook.internal.instrument.InstrumentUtility
import crashupload.UploadCallback
import java.io.File
import org.json.JSONArray

/** Room's CursorUtil under its obfuscated name, with the Facebook SDK's InstrumentUtility ([a0], [m0]). */
object b_2 {
    @JvmStatic
    fun Y(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    /** getColumnIndex: -1 when the cursor has no such column. */
    @JvmStatic
    fun X(cursor: Cursor, name: String): Int = getColumnIndex(cursor, name)

    /** getInstrumentReportDir: the crash reports' directory. */
    @JvmStatic
    fun a0(): File? = InstrumentUtility.getInstrumentReportDir()

    /** sendReports: sends [reports] under [key]. */
    @JvmStatic
    fun m0(key: String, reports: JSONArray, callback: UploadCallback) = InstrumentUtility.sendReports(key, reports, callback)
}

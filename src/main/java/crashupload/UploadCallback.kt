package crashupload

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData

/** The crash upload's answer ([kind] 1: crash reports): once the upload went through, the sent reports are cleared. */
class UploadCallback(val reports: List<InstrumentData>, val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (response.error == null) reports.forEach { it.clear() }
    }
}

package crashupload

import com.facebook.internal.instrument.InstrumentData

/** The crash reports' upload order: [kind] 1 is InstrumentData's own order. */
class ReportComparator(val kind: Int) : Comparator<InstrumentData> {
    override fun compare(first: InstrumentData, second: InstrumentData) = first.compareTo(second)
}

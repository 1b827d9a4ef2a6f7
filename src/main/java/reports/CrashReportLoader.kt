package reports

import com.facebook.internal.instrument.InstrumentData

/** The Facebook SDK's instrument report loader under another name: [InstrumentData.Builder.load] reads a report file. */
typealias CrashReportLoader = InstrumentData.Builder

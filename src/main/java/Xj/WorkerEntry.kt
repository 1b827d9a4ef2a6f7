package Xj

import java.io.Closeable
import javax.inject.Provider

/** One worker of an xd.WorkerPool: its client and the provider of its executor. */
class WorkerEntry(val client: Closeable, val executorProvider: Provider<*>)

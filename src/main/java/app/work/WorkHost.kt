package app.work

import app.options.WorkOptions
import app.request.WorkRequest

/** What runs a piece of work: app.auth.RequestContinuation case 9 hands it a request with its options. */
fun interface WorkHost {
    suspend fun run(request: WorkRequest, options: WorkOptions, flags: Int)
}

/** Runs [request] with [options] on [host]; [flags] are handed on as given. */
suspend fun runWork(host: WorkHost, request: WorkRequest, options: WorkOptions, flags: Int) = host.run(request, options, flags)

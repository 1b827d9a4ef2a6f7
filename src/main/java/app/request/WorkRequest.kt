package app.request

/** A piece of work to run (app.work.runWork; the callers read none of its members). */
interface WorkRequest

package app.options

/** The options a piece of work runs with (app.work.runWork; the callers read none of its members). */
interface WorkOptions

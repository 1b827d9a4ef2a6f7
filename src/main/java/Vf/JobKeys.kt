package Vf

import kotlinx.coroutines.Job

/** The coroutine context's key of the Job (Job.Key). */
object JobKeys {
    @JvmField
    val key: Job.Key = Job.Key
}

package location.permission

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import functions.ResultHandler

/** Hands a location request's result to [handler]: the location, or null when the request failed. */
class LocationResultCallback(private val handler: ResultHandler) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        handler.onResult(if (task.isSuccessful) task.result else null)
    }
}

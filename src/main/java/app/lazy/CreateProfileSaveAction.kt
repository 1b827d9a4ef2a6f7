package app.lazy

import app.coroutines.NotificationsViewModel
import app.event.settings.EventSettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A view model's background step, by [kind]: 2 loads the notifications page at [url] (app.coroutines.NotificationsTask),
 * 4 turns the private account off (the settings screen's switch, app.event.settings.DispatchLambda).
 */
class CreateProfileSaveAction(
    val target: Any,
    val url: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(target: Any, completion: Continuation<*>?, kind: Int) : this(target, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (target as NotificationsViewModel).loadPage(url!!)
            else -> {
                val viewModel = target as EventSettingsViewModel
                viewModel.handleResult(viewModel.profileRepository.updateProfile(mapOf("is_private" to false)))
            }
        }
    }
}

package app.tasks

import app.callbacks.HomeSpaceCallback
import app.chat.ChatStore
import app.chat.PageStateHolder
import app.model.Chat
import com.starlightideas.close.model.transfer.HomeSpace
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the Close chat SDK's background jobs (not served; [kind] picks one): 18 keeps the user's home space in
 * the page state and hands it to its callback, 20 keeps a chat in the chat store and hands it to its callback.
 */
@Suppress("UNCHECKED_CAST")
class BackgroundTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val completion: Continuation<Unit>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            18 -> {
                (first as PageStateHolder).homeSpace = second as HomeSpace
                (third as HomeSpaceCallback).onHomeSpace(second)
            }
            else -> {
                (first as ChatStore).save(second as Chat)
                (third as (Any?) -> Any?).invoke(second)
            }
        }
    }
}

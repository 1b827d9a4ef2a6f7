@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package s0

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.runtime.collection.MutableVector

/**
 * foundation's bring-into-view request queue (internal) under its obfuscated name: [a] is its requests vector,
 * private in the library with no public call that removes one request, so it is read as it is.
 */
internal typealias a_2 = BringIntoViewRequestPriorityQueue

@Suppress("UNCHECKED_CAST")
internal val BringIntoViewRequestPriorityQueue.a: MutableVector<ContentInViewNode.Request>
    get() = BringIntoViewRequestPriorityQueue::class.java.getDeclaredField("requests").apply { isAccessible = true }
        .get(this) as MutableVector<ContentInViewNode.Request>

/** MutableVector.remove under its obfuscated name. */
fun <T> MutableVector<T>.l(element: T): Boolean = remove(element)

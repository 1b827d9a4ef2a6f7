package q4

import android.net.Uri

/**
 * An obfuscated holder of a content uri's receiver (J_2 kind 28 hands the uri to its [a]); its library could not be
 * identified from its one use, so it holds only what that use calls.
 */
class a_2(val a: UriReceiver)

/** Takes a content uri ([O] is the call J_2 kind 28 makes). */
fun interface UriReceiver {
    suspend fun O(uri: Uri)
}

// Stand-in for the Close chat SDK's kept carousel positions (not served).
package scroll

/** The scroll position of each carousel, by its scroll key. */
class ScrollPositions {
    val positions = HashMap<String, Int>()
}

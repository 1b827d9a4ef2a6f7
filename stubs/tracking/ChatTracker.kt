// Stand-in for the Close chat SDK's impression tracker (not served): keeps each impression it is told.
package tracking

/** The chat's impressions: message, its position and the count of items beside it. */
class ChatTracker {
    val impressions = ArrayList<Triple<String?, Int, Int>>()

    fun trackImpression(message: String?, position: Int, count: Int) {
        impressions.add(Triple(message, position, count))
    }
}

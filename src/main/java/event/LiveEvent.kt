package event

/** The app's one-off event LiveData under another package (livedata.LiveEvent). */
typealias LiveEvent = livedata.LiveEvent<Any?>

package channel

/** The Close chat's error callback (kind 3: opening the timeline's chat): logs the error. */
class ChannelErrorCallback(val kind: Int) : (Exception) -> Unit {
    override fun invoke(error: Exception) = vl.a_2.a.d(error)
}

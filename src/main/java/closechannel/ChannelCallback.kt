package closechannel

/** The Close chat's success callback (kind 12: the timeline's chat opened). */
class ChannelCallback(val kind: Int) : () -> Unit {
    override fun invoke() = vl.a_2.a.c("chat opened")
}

package defaults

/** The one shared default value ServiceFactory kind 23 hands out; nothing reads more of it. */
object SharedDefault {
    val instance: SharedDefault get() = this
}

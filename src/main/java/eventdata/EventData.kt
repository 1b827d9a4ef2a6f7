package eventdata

/** A tracked event's properties; [defaults] is the decompiled default-arguments mask. */
open class EventData(val properties: Map<String, Any?>? = null, defaults: Int = 0)

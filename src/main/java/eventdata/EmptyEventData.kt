package eventdata

/** No properties. */
object EmptyEventData : EventData()

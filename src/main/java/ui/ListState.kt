package ui

/** A list screen's state: its items, null before any are loaded (LiveDataSetter's last kind reads them). */
class ListState(@JvmField val items: List<Any?>?)

package datastore

/** A preferences data store's settings: its name gives the file datastore/<name>.preferences_pb. */
class StoreConfig(val name: String)

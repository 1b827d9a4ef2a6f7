package settings

/** A preferences DataStore's settings: [preferencesName] is the SharedPreferences file it takes over (DispatchLambda kind 6). */
class DataStoreConfig(val preferencesName: String)

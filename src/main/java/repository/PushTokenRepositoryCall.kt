package repository

/** The push token's request block under its other name: Sg.T_2 (kind 1 sends the token through the repository). */
typealias PushTokenRepositoryCall = Sg.T_2

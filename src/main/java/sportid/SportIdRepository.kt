package sportid

/** The sign-in module's repository (its API calls and what they keep), as the Koin definitions name it. */
typealias SportIdRepository = app.auth.AuthRepository

package app.data.repository

/** The participants repository under the name of its binding (provideNetworkClient, binding 1). */
typealias NetworkClient = repository.ParticipantsRepository

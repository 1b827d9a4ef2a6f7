package repository

/** The graph's participants repository (binding 1, provideNetworkClient) under the name ParticipantViewModel takes. */
typealias ParticipantRepository = ParticipantsRepository

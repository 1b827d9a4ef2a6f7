package repository

/** The race repository (binding 3) under the package ParticipantViewModel imports it from. */
typealias RaceRepository = app.data.repository.RaceRepository

package Sg

/** The races' repository. */
typealias RaceRepository = app.data.repository.RaceRepository

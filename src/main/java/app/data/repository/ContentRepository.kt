package app.data.repository

/** The events repository (binding 4, provideContentRepository) under the name its readers use. */
typealias ContentRepository = repository.EventRepository

package app.retained

/** The application component's activity-retained builder entry point, under its other name. */
typealias RetainedComponentEntryPoint = graph.RetainedGraphFactory

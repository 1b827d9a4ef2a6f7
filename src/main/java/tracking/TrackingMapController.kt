package tracking

/** The tracking map's controller (its camera and selection). */
typealias TrackingMapController = logging.LoggerProvider

package app.context

/** The application's context as the queue runner reads it: the holder set when the app starts (app.util.NetworkingHelper). */
typealias AppContextHolder = app.util.NetworkingHelper

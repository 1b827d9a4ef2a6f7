package nu.veldezo.shared.data.network

/** The state of a request as the screens show it. */
enum class Status { SUCCESS, ERROR }

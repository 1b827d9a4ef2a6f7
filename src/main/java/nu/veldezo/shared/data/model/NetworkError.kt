package nu.veldezo.shared.data.model

/** Why a request failed, as the sign-in screens name it. */
typealias NetworkError = resource.RequestError

package app.result

/** A failed request's result under the name the chat callbacks use. */
typealias Failure = network.ApiResult.Failure

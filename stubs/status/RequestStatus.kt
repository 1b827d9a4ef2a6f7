package status

/** Stand-in for the Close chat SDK's state of a request (the SDK is not served). */
enum class RequestStatus { STARTED, SUCCESS, ERROR }

package app.errorcodes

/** Stand-in for the Close chat SDK's error codes (not served): why a queued job failed. */
enum class ErrorCode { NETWORK, QUEUE_ITEM_SURVEY_NOT_FOUND }

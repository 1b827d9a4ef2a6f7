package app.model

/** A user's answer to a yes/no question. */
enum class Answer { YES, NO }

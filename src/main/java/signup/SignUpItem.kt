package signup

/** The overview's sign-up row. */
object SignUpItem

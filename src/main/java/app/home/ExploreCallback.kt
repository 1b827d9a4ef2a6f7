package app.home

/** Told which explore item's payload was tapped. */
fun interface ExploreCallback {
    operator fun invoke(payload: Any?)
}

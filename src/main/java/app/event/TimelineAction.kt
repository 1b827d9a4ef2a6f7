package app.event

/** The timeline adapter's listeners without arguments (Function0 under its relocated name: e() is invoke()). */
typealias TimelineAction = Ce.a_2<Unit>

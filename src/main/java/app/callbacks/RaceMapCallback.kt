package app.callbacks

/** The callbacks of the race maps (R8 merged them; [kind] tells which). Kind 20, the tracking map's route drawn, captures nothing and does nothing more. */
class RaceMapCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

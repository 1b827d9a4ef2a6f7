package app.ui.fragment

/** The races' elevation profiles; no member is read in the build yet. */
class ElevationRepository

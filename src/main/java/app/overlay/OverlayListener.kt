package app.overlay

/** Told about a map overlay's animation (ArrowOverlay.listener; no caller reads a member of it yet). */
interface OverlayListener

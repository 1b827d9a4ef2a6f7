package nu.veldezo.event_core.feature.image_overlay

/** Which of the event's intro images the overlay shows. */
enum class ImageOverlayType {
    TIMELINE,
    TRACKING,
    ROUTE,
}

package media

/** How the media viewer lays a picture in its area: whole within it ([FIT]) or filling it ([FILL]). */
enum class MediaLayout {
    FIT,
    FILL,
}

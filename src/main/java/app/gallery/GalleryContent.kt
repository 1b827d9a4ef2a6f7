package app.gallery

/** A gallery's two rows of items. */
class GalleryContent(val primaryItems: List<Any?>, val secondaryItems: List<Any?>)

/** A gallery's rows with the meta of each image, by its key. */
class GalleryContentWithMeta(val primaryItems: List<Any?>, val secondaryItems: List<Any?>, val imageMeta: Map<Any?, Any?>)

package app.model

/** The stored image meta under the name its callers use. */
typealias ImageMeta = app.chat.entity.ImageMeta

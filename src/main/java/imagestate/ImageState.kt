package imagestate

import graphics.ImageContent

/** What an image shows: its content, or nothing yet. */
sealed interface ImageState

/** The image shows [content]. */
data class ContentState(val content: ImageContent) : ImageState

/** The image shows nothing. */
data object EmptyState : ImageState

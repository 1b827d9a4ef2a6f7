package imaging

import coil3.compose.AsyncImagePreviewHandler

/** coil's default preview handler (LocalAsyncImagePreviewHandler's default, ServiceFactory kind 9). */
object SecondaryDefault {
    val instance: AsyncImagePreviewHandler get() = AsyncImagePreviewHandler.Default
}

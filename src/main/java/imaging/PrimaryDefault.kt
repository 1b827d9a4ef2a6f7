package imaging

import coil3.compose.AsyncImageModelEqualityDelegate

/** coil's default image-model equality (LocalAsyncImageModelEqualityDelegate's default, ServiceFactory kind 8). */
object PrimaryDefault {
    val instance: AsyncImageModelEqualityDelegate get() = AsyncImageModelEqualityDelegate.Default
}

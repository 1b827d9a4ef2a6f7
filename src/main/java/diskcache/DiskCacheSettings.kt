package diskcache

import coil3.disk.DiskCache
import okio.FileSystem
import okio.Path

/** coil's disk cache of [maxSizeBytes] in [directory] on [fileSystem] (DiskCache.Builder). */
fun DiskCacheSettings(maxSizeBytes: Long, fileSystem: FileSystem, directory: Path): DiskCache =
    DiskCache.Builder().directory(directory).fileSystem(fileSystem).maxSizeBytes(maxSizeBytes).build()

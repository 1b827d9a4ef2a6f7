package files

import okio.FileSystem
import okio.Path

/** okio's system file system and its temporary directory. */
object FileSystems {
    val system: FileSystem get() = FileSystem.SYSTEM

    val tempDirectory: Path get() = FileSystem.SYSTEM_TEMPORARY_DIRECTORY
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package resources

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/**
 * okio's resource file system (internal to okio, its fields private): the class loader whose roots it
 * reads and the file system those roots live on; [ROOT] is where a jar's contents start.
 */
class ClasspathFileSystem(
    val classLoader: ClassLoader,
    val systemFileSystem: FileSystem = FileSystem.SYSTEM,
) {
    companion object {
        val ROOT: Path = "/".toPath()
    }
}

/** okio's zip opening, keeping the entries whose canonical path [predicate] accepts. */
fun openZip(zipPath: Path, fileSystem: FileSystem, predicate: (Any?) -> Any?): FileSystem =
    okio.internal.openZip(zipPath, fileSystem) { predicate(it.canonicalPath) as Boolean }

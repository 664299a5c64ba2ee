package files

import java.io.File

/** A file or folder of the explorer; modified is in seconds. */
data class FileItem(
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val size: Long,
    @JvmField val modified: Long,
    @JvmField val isDirectory: Boolean
) {
    constructor(file: File) : this(file.name, file.path, file.length(), file.lastModified() / 1000, file.isDirectory)
}

/*
 * Holds the module's name and static helpers for file paths, response headers and MD5 digests.
 */
package hc

import android.net.Uri
import android.os.Bundle
import java.io.File
import java.security.MessageDigest

object FileSystemModuleName {
    @JvmField val a = "ExponentFileSystem"
}

/** The legacy file-system module. */
class LegacyFileSystemModule {
    companion object {
        /** The local file of a file:// uri. */
        @JvmStatic
        fun t(uri: Uri): File = File(uri.path!!)

        /** Response headers as a bundle, several values joined by ", ". */
        @JvmStatic
        fun k(module: LegacyFileSystemModule, headers: Map<String, List<String>>): Bundle =
            Bundle().apply { for ((name, values) in headers) putString(name, values.joinToString(", ")) }

        /** The file's MD5, in lower-case hex. */
        @JvmStatic
        fun i(module: LegacyFileSystemModule, file: File): String =
            MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
    }
}

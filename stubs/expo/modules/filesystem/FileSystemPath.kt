// Stand-in for expo-file-system's path classes: a file or folder at a URI.
package expo.modules.filesystem

import android.net.Uri

abstract class FileSystemPath(val uri: Uri)

class FileSystemFile(uri: Uri, flags: Int) : FileSystemPath(uri)

class FileSystemDirectory(uri: Uri, flags: Int) : FileSystemPath(uri)

package files

typealias FileSource = java.io.File

typealias FileSink = java.io.File

package fileio

typealias FilesCopier = java.nio.file.Files

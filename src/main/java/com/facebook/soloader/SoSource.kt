/*
 * Describes sources of native libraries, including ones unpacked into a directory, and a type for
 * load failures.
 */
package com.facebook.soloader

import java.io.File

/** A place native libraries are loaded from. */
abstract class SoSource

/** A source that unpacks its libraries (f) into a directory (a); d sets the flags of its next prepare (2 forces it). */
open class UnpackingSoSource(@JvmField val a: File, private val name: String, private val dsos: Array<Dso>) : SoSource() {
    @JvmField var prepareFlags = 0

    /**
     * Open so that subclasses can supply another library list.
     */
    open fun f() = dsos

    fun b() = name

    /**
     * Each call replaces the previous flags rather than adding to them.
     */
    fun d(flags: Int) {
        prepareFlags = flags
    }

    /** A library to unpack, by file name. */
    class Dso(@JvmField val a: String)
}

/** A source that unpacks from the app's own package. */
class ApkSoSource(dir: File, name: String, dsos: Array<UnpackingSoSource.Dso>) : UnpackingSoSource(dir, name, dsos)

/** A native load that failed. */
class NativeLoadError(message: String?) : UnsatisfiedLinkError(message)

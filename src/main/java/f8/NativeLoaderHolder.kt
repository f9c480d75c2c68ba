/*
 * The array is swapped whole through an AtomicReference, so readers see either null or a complete
 * array.
 */
package f8

import java.util.concurrent.atomic.AtomicReference

/** The registered native loaders (a), none until one is set. */
object NativeLoaderHolder {
    @JvmField val a = AtomicReference<Array<NativeLoader>?>(null)
}

/** A native library loader. */
class NativeLoader

/*
 * Links the module to its app context and to a holder that yields the context only while it still
 * exists.
 */
package Cc

import android.content.Context
import java.lang.ref.WeakReference

/** The file-system module, in its app context. */
class FileSystemModule(private val appContext: AppContext) {
    fun b() = appContext
}

class AppContext(@JvmField val b: ContextHolder)

/** Holds the React application context weakly; f() is null once it is gone. */
class ContextHolder(context: Context?) {
    /**
     * A weak reference, so holding the module does not keep the context alive.
     */
    private val reference = WeakReference(context)

    fun f(): Context? = reference.get()
}

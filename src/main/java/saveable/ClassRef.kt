/*
 * Holds a class, kind and argument list; the secondary constructor fixes the class to Bitmap and
 * puts the holder before the notification, the positions onSuccess reads.
 */
package saveable

import android.graphics.Bitmap

/**
 * A class-level or property-level reference in a property table: the class, its kind and its arguments.
 * Kind 29 is the artwork target of a notification's image request: its arguments are the item's holder
 * and the notification, and it receives a Bitmap.
 */
class ClassRef(val type: Class<*>, val kind: Int, val arguments: List<Any?>) {
    /**
     * kind is stored as passed; onSuccess accepts a null holder but not a null notification.
     */
    constructor(holder: Any?, kind: Int, notification: Any?) : this(Bitmap::class.java, kind, listOf(holder, notification))

    /** Keeps a loaded artwork on the item's holder and on the notification. */
    fun onSuccess(bitmap: Bitmap) {
        (arguments[0] as d5.AudioItemHolder?)?.b = bitmap
        (arguments[1] as e5.MediaNotificationManager).artwork = bitmap
    }
}

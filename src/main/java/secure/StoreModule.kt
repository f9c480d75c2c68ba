/*
 * Reads secure store items from shared preferences, suspending the caller while the lookup runs on
 * the IO dispatcher.
 */
package secure

import android.content.SharedPreferences
import continuation.suspendCall
import expo.modules.securestore.SecureStoreOptions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The secure store's items, kept in [preferences] under the keychain service of their options. */
class StoreModule(@JvmField val preferences: SharedPreferences) {
    companion object {
        /** The item stored under [key], or null; read on the IO dispatcher. */
        fun readItem(module: StoreModule?, key: String?, options: SecureStoreOptions?, cont: Continuation<Any?>): Any? = suspendCall(cont) {
            // The key joins keychain service, a dash and the item key, so service auth with key
            // token reads auth-token; a null module or options throws.
            withContext(Dispatchers.IO) { module!!.preferences.getString(options!!.keychainService + "-" + key, null) }
        }
    }
}

/*
 * Turns a content-provider query into a callback result, then stops the executor it ran on.
 */
package Cb

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import java.util.concurrent.ThreadPoolExecutor

/**
 * Loads the emoji metadata on the loader's executor: finds the system's emoji font provider for the
 * loader's context, reports it, or reports why it failed, then shuts the executor down.
 */
class EmojiFontProviderLoader(
    private val loader: app.bridge2.DelegatingBridge,
    private val callback: K2.EmojiMetadataLoadCallback,
    private val executor: ThreadPoolExecutor,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            // A delegate that is not a Context throws here, and the catch reports that through
            // onFailed.
            val context = loader.delegate as Context
            val provider = context.packageManager
                .queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
                .firstOrNull { (it.providerInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 }
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            callback.onLoaded(provider.providerInfo)
        } catch (error: Throwable) {
            callback.onFailed(error)
        } finally {
            // Runs after success or failure, so the executor takes no new tasks either way.
            executor.shutdown()
        }
    }
}

/*
 * Identifies a media browser client and provides a framework browser service that turns away every
 * client and never lists any children.
 */
package a4

import android.os.Bundle
import android.service.media.MediaBrowserService

/** Who a media browser is: package name and ids. */
class RemoteUserInfo(@JvmField val a: String, @JvmField val b: Int, @JvmField val c: Int)

/** The framework service behind a legacy browser service (b), started by its impl (a). */
class FrameworkBrowserService(@JvmField val a: app.dispatch.MultiHolder, @JvmField val b: Z3.LegacyMediaBrowserService) : MediaBrowserService() {
    /**
     * Returning null from onGetRoot refuses the client's connection.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? = null

    override fun onLoadChildren(parentId: String, result: Result<MutableList<android.media.browse.MediaBrowser.MediaItem>>) {
        // Answers at once with a null list instead of detaching the result for later.
        result.sendResult(null)
    }
}

/*
 * Delivers a ContentPayload to a view through the platform's receive-content API, converting it to
 * a ContentInfo and converting any remainder back.
 */
package androidx.core.view

import android.os.Build
import android.view.ContentInfo
import android.view.View

class Q_2 {
    companion object {
        /** Hands content to a view; returns what it did not take. Before API 31 views take none. */
        @JvmStatic
        fun l(view: View, payload: ContentPayload): ContentPayload? {
            // View.performReceiveContent exists only from API 31, so below that the whole payload
            // comes back as not taken.
            if (Build.VERSION.SDK_INT < 31) return payload
            val info = ContentInfo.Builder(payload.clip, payload.source).setFlags(payload.flags)
                .setLinkUri(payload.linkUri).setExtras(payload.extras).build()
            // A null result means the view took all of the content, so null is returned.
            val left = view.performReceiveContent(info) ?: return null
            // The remainder can hold less than the original, such as fewer clip items.
            return ContentPayload(left.clip, left.source, left.flags, left.linkUri, left.extras)
        }
    }
}

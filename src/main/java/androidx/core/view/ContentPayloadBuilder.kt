/*
 * A builder contract for content that a view receives. A caller may set a link through u and
 * extras, then call build to get a ContentPayload whose fields are read-only.
 */
package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

/** Builds content for a view to receive. */
interface ContentPayloadBuilder {
    fun u(uri: Uri?)

    fun setExtras(extras: Bundle?)

    fun build(): ContentPayload
}

/** Content for a view: a clip from a source, with flags, a link and extras. */
class ContentPayload(
    @JvmField val clip: ClipData,
    @JvmField val source: Int,
    @JvmField val flags: Int,
    @JvmField val linkUri: Uri?,
    @JvmField val extras: Bundle?,
)

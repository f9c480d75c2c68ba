/*
 * Builder for older platforms, whose clip and source are assigned directly to b and c before
 * build.
 */
package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

/** Builds content before API 31 (kind 0): b the clip, c its source. */
class LegacyContentPayloadBuilder(@JvmField val kind: Int) : ContentPayloadBuilder {
    /**
     * lateinit: calling build before b is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var b: ClipData
    /**
     * The source defaults to 0 unless it is assigned.
     */
    @JvmField var c = 0
    private var link: Uri? = null
    private var extras: Bundle? = null

    override fun u(uri: Uri?) {
        link = uri
    }

    override fun setExtras(extras: Bundle?) {
        this.extras = extras
    }

    /**
     * Flags are always 0; the link and extras are null unless they were set.
     */
    override fun build() = ContentPayload(b, c, 0, link, extras)
}

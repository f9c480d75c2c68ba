/*
 * Collects an optional link and extras, then builds a ContentPayload from the clip held in a;
 * build throws if a is not ClipData.
 */
package V4

/** A value [a] handed on with the kind of its use. */
open class c_2(@JvmField val a: Any?, @JvmField val kind: Int) : androidx.core.view.ContentPayloadBuilder {
    /**
     * Both start null. Each setter call replaces the earlier value, and build reads whatever is
     * set at that moment.
     */
    private var link: android.net.Uri? = null
    private var extras: android.os.Bundle? = null

    override fun u(uri: android.net.Uri?) {
        link = uri
    }

    override fun setExtras(extras: android.os.Bundle?) {
        this.extras = extras
    }

    /** Kind 2: content that clip a brings from an input method (source 2). */
    override fun build() = androidx.core.view.ContentPayload(a as android.content.ClipData, 2, 0, link, extras)
}

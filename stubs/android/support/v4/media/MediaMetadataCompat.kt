// Stand-in for AndroidX Media (androidx.media, android.support.v4.media.MediaMetadataCompat): metadata kept in a Bundle.
package android.support.v4.media

import android.os.Bundle

/**
 * Holds only the bundle and has none of the getters that AndroidX's MediaMetadataCompat offers.
 */
class MediaMetadataCompat(val bundle: Bundle)

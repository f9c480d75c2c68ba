// Stand-in for AndroidX Media3 (androidx.media3.session): the service that hosts a media session.
package androidx.media3.session

import android.app.Service

abstract class MediaSessionService : Service()

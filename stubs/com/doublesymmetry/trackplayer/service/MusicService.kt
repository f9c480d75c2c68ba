// Stand-in for react-native-track-player's MusicService: the playback service, a plain Service here.
package com.doublesymmetry.trackplayer.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class MusicService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}

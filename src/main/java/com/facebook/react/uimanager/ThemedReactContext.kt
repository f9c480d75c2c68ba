package com.facebook.react.uimanager

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext

/** The React context of a view, themed: a is the application's React context. */
class ThemedReactContext(@JvmField val a: ReactApplicationContext?, base: Context) : ReactContext(base)

// Stand-in for React Native (com.facebook.react.runtime): the React host, made from the app's packages.
package com.facebook.react.runtime

import android.content.Context
import com.facebook.react.ReactHost

class ReactHostImpl(val context: Context, val packages: List<Any>) : ReactHost

// Stand-in for React Native (com.facebook.react.bridge): the application-wide React context.
package com.facebook.react.bridge

import android.content.Context

open class ReactApplicationContext(base: Context) : ReactContext(base)

package app.dispatch

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext

/** The React context of the bridgeless host, handed to the packages that make view managers. */
open class ReactHostContext(base: Context) : ReactApplicationContext(base)

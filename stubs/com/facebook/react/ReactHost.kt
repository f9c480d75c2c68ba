// Stand-in for React Native (com.facebook.react): the host that a React activity gets from its application.
package com.facebook.react

import android.app.Activity

/** Hears the React activity's life: resume, pause and destroy. */
interface ReactHost {
  fun onHostResume(activity: Activity?)

  fun onHostPause(activity: Activity?)

  fun onHostDestroy(activity: Activity?)
}

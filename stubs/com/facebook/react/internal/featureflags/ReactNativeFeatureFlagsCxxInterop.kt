// Stand-in for React Native (com.facebook.react.internal.featureflags): keeps the overriding provider.
package com.facebook.react.internal.featureflags

object ReactNativeFeatureFlagsCxxInterop {
  var provider: Any? = null
    private set

  @JvmStatic
  fun override(provider: Any) {
    this.provider = provider
  }
}

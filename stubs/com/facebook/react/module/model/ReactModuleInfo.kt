// Stand-in for React Native (com.facebook.react.module.model): what the host knows of a native module before making it.
package com.facebook.react.module.model

data class ReactModuleInfo(
  val name: String,
  val className: String,
  val canOverrideExistingModule: Boolean,
  val needsEagerInit: Boolean,
  val isTurboModule: Boolean,
)

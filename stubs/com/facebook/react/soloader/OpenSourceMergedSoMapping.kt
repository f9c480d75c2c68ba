// Stand-in for React Native (com.facebook.react.soloader): the libraries merged into libreactnative.
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

object OpenSourceMergedSoMapping : ExternalSoMapping {
  /**
   * Fewer names than React Native's own list, so other libraries pass unchanged.
   */
  private val merged = setOf("fabricjni", "jsi", "reactnativejni", "react_newarchdefaults", "turbomodulejsijni")

  override fun mapLibName(input: String): String = if (input in merged) "reactnative" else input
}

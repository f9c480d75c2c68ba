// Stand-in for React Native (com.facebook.react.bridge): makes the executor that runs the JavaScript.
package com.facebook.react.bridge

interface JavaScriptExecutorFactory {
  fun create(): Any?
}

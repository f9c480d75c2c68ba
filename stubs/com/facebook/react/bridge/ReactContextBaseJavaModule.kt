// Stand-in for React Native (com.facebook.react.bridge): a native module that keeps its React context.
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) : NativeModule

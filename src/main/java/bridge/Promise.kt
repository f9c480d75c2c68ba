package bridge

/** The promise that the bridge hands a native method: React Native's Promise under the app's name. */
interface Promise : com.facebook.react.bridge.Promise

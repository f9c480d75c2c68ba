// Stand-in for Expo UI (expo-ui, expo.modules.ui.state): a callback run as a worklet.
package expo.modules.ui.state

class WorkletCallback

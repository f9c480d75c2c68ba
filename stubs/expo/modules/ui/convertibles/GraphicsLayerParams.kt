// Stand-in for Expo UI (expo-ui, expo.modules.ui.convertibles): the graphics-layer modifier parameters.
package expo.modules.ui.convertibles

class GraphicsLayerParams

// Stand-in for expo-ui (expo.modules.ui): the props of its horizontal pager.
package expo.modules.ui

class HorizontalPagerProps

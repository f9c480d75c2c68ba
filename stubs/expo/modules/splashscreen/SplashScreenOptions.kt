// Stand-in for expo-splash-screen (expo.modules.splashscreen): the splash options record.
package expo.modules.splashscreen

class SplashScreenOptions(val duration: Long = 400L)

// Stand-in for Expo (expo-file-system, legacy API): the options of downloadAsync; md5 asks for the file's hash.
package expo.modules.filesystem.legacy

class DownloadOptionsLegacy(val md5: Boolean = false)

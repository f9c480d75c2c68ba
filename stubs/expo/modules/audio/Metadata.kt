// Stand-in for expo-audio (expo.modules.audio): the metadata of a playing stream, by key.
package expo.modules.audio

class Metadata(val entries: Map<String, String>)

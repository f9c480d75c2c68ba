// Stand-in for expo-crypto (expo.modules.crypto.aes.enums): the output format of AES results.
package expo.modules.crypto.aes.enums

enum class DataFormat { BYTES, BASE64 }

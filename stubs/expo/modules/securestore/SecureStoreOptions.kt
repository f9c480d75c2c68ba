// Stand-in for expo-secure-store (expo.modules.securestore): the options record of a store call.
package expo.modules.securestore

class SecureStoreOptions(@JvmField val keychainService: String)

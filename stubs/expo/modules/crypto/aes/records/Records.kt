// Stand-in for expo-crypto (expo.modules.crypto.aes.records): the AES option records.
package expo.modules.crypto.aes.records

import expo.modules.crypto.aes.enums.DataFormat
import expo.modules.kotlin.types.Either
import expo.modules.kotlin.types.EitherOfThree

class CiphertextOptions {
    var includeTag: Boolean = false
    var outputFormat: DataFormat = DataFormat.BYTES
}

class DecryptOptions {
    var output: DataFormat = DataFormat.BYTES
    var additionalData: Either<Any, Any>? = null
}

class EncryptOptions {
    var nonce: EitherOfThree<Any, Any, Any>? = null
    var tagLength: Int? = null
    var additionalData: Either<Any, Any>? = null
}

class SealedDataConfig {
    var ivLength: Int = 12
    var tagLength: Int = 16
}

/*
 * Runtime exception that carries a failure message together with the encoded image involved.
 */
package app.image.error

import u6.EncodedImage

class ImageDecodeException(
    message: String?,
    @JvmField val encodedImage: EncodedImage
) : RuntimeException(message)

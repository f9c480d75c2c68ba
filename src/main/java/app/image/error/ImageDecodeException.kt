package app.image.error

import u6.i_2

/**
 * This keeps the encoded image that failed alongside the message for whoever catches it.
 */
class ImageDecodeException(
    message: String?,
    @JvmField val encodedImage: i_2
) : RuntimeException(message)

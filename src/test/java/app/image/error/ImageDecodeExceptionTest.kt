/*
 * Checks that ImageDecodeException keeps its message and the very same EncodedImage instance it
 * was given.
 */
package app.image.error

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import u6.EncodedImage

class ImageDecodeExceptionTest {
  @Test
  fun keepsMessageAndImage() {
    val img = EncodedImage()
    val e = ImageDecodeException("bad header", img)
    assertEquals("bad header", e.message)
    assertSame(img, e.encodedImage)
  }
}

/*
 * Builds a small little-endian buffer as emoji metadata and checks when EmojiPresentationState
 * reports emoji presentation, based on field six and the last code point.
 */
package app.ui

import emoji.EmojiMetadata
import emoji.MetadataItem
import emoji.MetadataRepo
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.ByteBuffer
import java.nio.ByteOrder

class EmojiPresentationStateTest {
  private fun present(vtableSize: Int, field6: Int, codePoint: Int): Boolean {
    val b = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
    // vtableSize 8 lets field six be read from byte 12. With vtableSize 6 it is absent.
    b.putShort(0, vtableSize.toShort()).putShort(6, 4).putInt(8, 8).put(12, field6.toByte())
    val s = EmojiPresentationState(EmojiMetadata(MetadataRepo(MetadataItem(b, 8))))
    s.lastCodePoint = codePoint
    return s.isEmojiPresentation()
  }

  @Test
  fun fieldSixOrTheSelectorAsksForEmojiPresentation() {
    assertEquals(true, present(8, 1, 65))
    assertEquals(false, present(8, 0, 65))
    // With field six absent, only a last code point of U+FE0F gives true.
    assertEquals(true, present(6, 1, 0xFE0F))
    assertEquals(false, present(6, 1, 65))
  }
}

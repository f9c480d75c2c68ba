/*
 * Reads flatbuffer tables, with EmojiMetadata reaching a MetadataItem through its repo.
 */
package emoji

import java.nio.ByteBuffer

/** An emoji's metadata, kept as a flatbuffer table. */
class EmojiMetadata(val metadataRepo: MetadataRepo)

class MetadataRepo(private val table: MetadataItem) {
  fun item() = table
}

/** A flatbuffer table at position in buffer. */
class MetadataItem(val buffer: ByteBuffer, val position: Int) {
  /** Where field (a vtable offset) sits from the table's start, or 0 when the table lacks it. */
  fun fieldOffset(field: Int): Int {
    // A table starts with a signed offset back to its vtable.
    val vtable = position - buffer.getInt(position)
    // The vtable's first short is its size in bytes. For example, a size of 8 with a field of 10
    // gives 0.
    return if (field < buffer.getShort(vtable)) buffer.getShort(vtable + field).toInt() else 0
  }
}

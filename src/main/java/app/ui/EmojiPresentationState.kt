/*
 * Tracks emoji presentation either for an edit field with an input action or for one emoji
 * metadata entry. isEmojiPresentation answers from the metadata's stored byte. If that field is
 * absent, it falls back to the last code point seen.
 */
package app.ui

import actions.InputAction
import android.widget.EditText
import emoji.EmojiMetadata
import handlers.InputHandler
import java.nio.ByteBuffer

class EmojiPresentationState {
    private lateinit var view: Any
    private lateinit var target: Any
    private var handler: InputHandler? = null
    var lastCodePoint = 0
    var state = 0
    var flags = 0

    constructor(editText: EditText, action: InputAction) {
        this.view = editText
        this.target = action
        this.state = -1
        this.lastCodePoint = -1
        this.flags = -1
        this.handler = InputHandler(1, this)
    }

    constructor(metadata: EmojiMetadata) {
        this.state = 1
        this.view = metadata
        this.target = metadata
    }

    /**
     * Valid only when view holds EmojiMetadata, as after the metadata constructor; after the
     * EditText constructor, this cast throws ClassCastException.
     */
    fun markPending() {
        this.state = 1
        this.target = this.view as EmojiMetadata
        this.flags = 0
    }

    fun isEmojiPresentation(): Boolean {
        val table = (this.target as EmojiMetadata).metadataRepo.item()
        val offset = table.fieldOffset(6)
        // An offset of 0 means the table lacks the field, so only the code point decides.
        // Otherwise a nonzero byte at the field returns true.
        if (offset != 0 && (table.buffer as ByteBuffer).get(offset + table.position) != 0.toByte()) {
            return true
        }
        // 65039 is U+FE0F, the emoji presentation selector
        return this.lastCodePoint == 65039
    }
}

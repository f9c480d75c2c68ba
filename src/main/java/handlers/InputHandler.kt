package handlers

import app.ui.EmojiPresentationState

/** Handles a text field's input for its emoji state. */
class InputHandler(val kind: Int, val owner: EmojiPresentationState)

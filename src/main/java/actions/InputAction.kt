package actions

/** What an emoji-aware text field does with its input. */
class InputAction

package q5

/** The drawable util that the animated backends share. */
class AnimatedDrawableUtil

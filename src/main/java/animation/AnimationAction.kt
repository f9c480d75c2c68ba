package animation

import platform.LifecycleAwareHolder
import platform.SubcomposeLayoutScope

/** The content set on a composition, with the holder and the view tree it is set for. */
class AnimationAction(val holder: LifecycleAwareHolder, val scope: SubcomposeLayoutScope, val content: Function2<Any?, Any?, Any?>)

/*
 * Remembers a value across recomposition and restores it from a saved-state registry.
 * rememberSaveableInternal uses two remembered slots in a fixed order: first a SaveHolder with the
 * value and its inputs, then a SaveableUpdater that is passed to Effects.sideEffect on every pass.
 * The public overloads copy the inputs array, choose a saver and repack the changed bits before
 * calling it.
 */
package saveable

import callbacks.Producer

import java.util.Arrays

import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.Effects

// Saver used when rememberSaveable is called without a custom one
@JvmField
val defaultSaver = SaverOps(SaveableDispatch2(2), 0, SaveableDispatch1(2))

fun unsupportedMessage(value: Any?): String =
    "$value cannot be saved using the current SaveableStateRegistry. The default " +
        "implementation only supports types which can be stored inside the Bundle. " +
        "Please consider implementing a custom Saver for this class and pass it to " +
        "rememberSaveable()."

/**
 * The restore cast is unchecked, so a mismatched Saveable type is not caught here.
 */
@Suppress("UNCHECKED_CAST")
fun <Original : Any, Saveable : Any> saverOf(
    save: SaveHolder.(Original) -> Saveable?,
    restore: (Saveable) -> Original?,
) = SaverOps(SaveAdapter(0, save), 0, restore as (Any?) -> Any?)

@Suppress("UNCHECKED_CAST")
fun rememberSaveableInternal(
    inputs: Array<Any?>,
    saver: Saver<*, *>?,
    init: Producer,
    composer: Composer,
    changed: Int,
): Any? {
    val composerImpl = composer as ComposerImpl
    // The registry key is the hash in base 36, so a hash of 35 becomes "z".
    val key = composerImpl.compositeKeyHash.toString(36)
    saver as Saver<Any?, Any>
    val registry = composerImpl.consume(SaveableLocals.localRegistry) as SaveableRegistryEntry?
    var remembered = composerImpl.rememberedValue()
    val empty = ComposerConstants.empty
    if (remembered === empty) {
        val restored = registry?.consumeRestored(key)
        val restoredValue = if (restored != null) saver.restore(restored) else null
        val initialValue = restoredValue ?: init.invoke()
        val created = SaveHolder(saver, registry, key, initialValue, inputs)
        composerImpl.updateRememberedValue(created)
        remembered = created
    }
    val holder = remembered as SaveHolder
    var value: Any? = null
    // Arrays.equals compares element by element, so equal contents reuse the held value. If the
    // contents differ, or the held value is null, init runs.
    if (Arrays.equals(inputs, holder.inputs)) {
        value = holder.value
    }
    if (value == null) {
        value = init.invoke()
    }
    // Plain or runs every comparison. The saver is compared when (changed and 0x70) xor 0x30
    // exceeds 32; for example, saver bits of 0 give 48. An update is forced when changed and 0x30
    // is 32.
    val shouldUpdate = composerImpl.changedInstance(holder) or
        (((changed and 0x70) xor 0x30) > 32 && composerImpl.changedInstance(saver) || (changed and 0x30) == 32) or
        composerImpl.changedInstance(registry) or
        composerImpl.changed(key) or
        composerImpl.changedInstance(value) or
        composerImpl.changedInstance(inputs)
    var effect = composerImpl.rememberedValue()
    if (shouldUpdate || effect === empty) {
        val updater = SaveableUpdater(holder, saver, registry, key, value, inputs)
        composerImpl.updateRememberedValue(updater)
        effect = updater
    }
    Effects.sideEffect(effect as Producer, composer)
    return value
}

/**
 * The saver bits stay clear here: a changed value of 0x30 shifts to 0xC00 and becomes 0xD80.
 */
fun rememberSaveable(
    inputs: Array<Any?>,
    init: Producer,
    composer: Composer,
    changed: Int,
): Any? =
    rememberSaveableInternal(
        inputs.copyOf(),
        defaultSaver,
        init,
        composer,
        ((changed shl 6) and 0x1c00) or 0x180,
    )

fun rememberSaveable(
    inputs: Array<Any?>,
    saver: Saver<*, *>,
    init: Producer,
    composer: Composer,
    changed: Int,
): Any? =
    rememberSaveableInternal(
        inputs.copyOf(),
        saver,
        init,
        composer,
        ((changed shl 3) and 0x1c00) or ((changed and 0x70) or 0x180),
    )

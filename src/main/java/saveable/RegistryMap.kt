/*
 * Maps keys to values by linear probing with no removal: set overwrites a matching key or fills
 * the first empty slot, and a full table grows to twice plus one and reinserts everything.
 */
package saveable

/**
 * Registries by key in an open-addressing table. The control byte of slot i is byte (i and 7) of
 * metadata[i shr 3]: 0x80 marks an empty slot, a byte below 0x80 a full one (the low 7 bits of its
 * key's hash), and 0xFF the end after the last slot. The last word is spare.
 */
class RegistryMap {
    @JvmField
    var keys = arrayOfNulls<Any?>(7)

    @JvmField
    var values = arrayOfNulls<Any?>(7)

    @JvmField
    var metadata = table(7)

    operator fun set(key: Any?, value: Any?) {
        val capacity = keys.size
        // Multiplying spreads the hash, ushr 7 keeps the index non-negative, and the low 7 bits
        // become the control byte; a mixed hash of 0x380 starts at slot 7 % 7 = 0 with control 0.
        val hash = key.hashCode() * -862048943
        var index = (hash ushr 7) % capacity
        repeat(capacity) {
            if (control(index) == EMPTY || keys[index] == key) {
                setControl(metadata, index, (hash and 0x7f).toLong())
                keys[index] = key
                values[index] = value
                return
            }
            index = (index + 1) % capacity
        }
        // Reached only when every slot holds another key; capacity goes 7, 15, 31, and the new key
        // is set after the old entries.
        val oldKeys = keys
        val oldValues = values
        keys = arrayOfNulls(capacity * 2 + 1)
        values = arrayOfNulls(capacity * 2 + 1)
        metadata = table(capacity * 2 + 1)
        for (i in oldKeys.indices) {
            set(oldKeys[i], oldValues[i])
        }
        set(key, value)
    }

    private fun control(index: Int): Long = metadata[index shr 3] ushr ((index and 7) shl 3) and 0xff

    private companion object {
        const val EMPTY = 0x80L

        fun table(capacity: Int): LongArray {
            val words = LongArray((capacity + 1) / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
            setControl(words, capacity, 0xff)
            return words
        }

        fun setControl(words: LongArray, index: Int, control: Long) {
            val shift = (index and 7) shl 3
            words[index shr 3] = words[index shr 3] and (0xffL shl shift).inv() or (control shl shift)
        }
    }
}

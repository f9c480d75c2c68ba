/*
 * Recycles records through a shared pool of twenty; obtain reuses the most recently released
 * record.
 */
package itemlist

import itemanim.HolderInfo

/** An item's holder. */
open class ItemHolder

/** What is known of one holder across a layout: flags (1 pending, 4 pre info, 8 post info) and the infos. */
class HolderRecord {
    @JvmField var flags = 0
    @JvmField var preInfo: HolderInfo? = null
    @JvmField var postInfo: HolderInfo? = null

    companion object {
        @JvmField val pool = RecordPool(20)

        /** A record from the pool, or a new one. */
        @JvmStatic
        fun obtain(): HolderRecord = pool.acquire() ?: HolderRecord()
    }
}

/** Keeps up to max released records for reuse. */
class RecordPool(private val max: Int) {
    private val records = ArrayList<HolderRecord>()

    /**
     * A reused record keeps the flags and infos it had when it was released; nothing here resets
     * them.
     */
    fun acquire(): HolderRecord? = records.removeLastOrNull()

    fun release(record: HolderRecord) {
        // The identity check stops one record from being pooled twice; when the pool is full, the
        // record is dropped.
        if (records.size < max && records.none { it === record }) records.add(record)
    }
}

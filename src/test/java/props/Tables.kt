package props

import expo.modules.kotlin.records.RecordTypeConverter

/** Fills a record of the table's class from JavaScript-like values, as the module framework does. */
@Suppress("UNCHECKED_CAST")
fun <T> fill(t: ComponentPropsSpec, vararg p: Pair<String, Any?>) = RecordTypeConverter.fill(t, mapOf(*p)) as T

/** The record read back through its table. */
fun back(t: ComponentPropsSpec, r: Any) = RecordTypeConverter.toMap(t, r)

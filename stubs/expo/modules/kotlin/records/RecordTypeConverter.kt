// Stand-in for expo-modules-core's record and props converter: fills a record from a JavaScript object
// (a map) through the property table the app builds for its class, and turns a record back into one. A record
// property that names no table takes the table of its record class.
package expo.modules.kotlin.records

import android.graphics.Color
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import expo.modules.kotlin.types.Either
import expo.modules.kotlin.types.EitherOfThree
import props.ComponentPropsSpec
import props.TypeArgument
import props.TypeFactory
import props.recordTables

object RecordTypeConverter {
    /** A new record of the table's class with each property the map holds written through the accessor. */
    fun fill(table: ComponentPropsSpec, map: Map<String, Any?>): Any {
        val record = table.propsClass.getDeclaredConstructor().newInstance()
        for (p in table.properties) {
            if (p.name in map) p.accessor.write(record, p.index, convert(map[p.name], p.type))
        }
        return record
    }

    /** Each property of the record read through the accessor, as JavaScript would get it. */
    fun toMap(table: ComponentPropsSpec, record: Any): Map<String, Any?> =
        table.properties.associate { it.name to export(it.accessor.read(it.index, record), it.type) }

    @Suppress("UNCHECKED_CAST")
    private fun convert(v: Any?, t: TypeArgument): Any? {
        val c = t.type ?: return v
        val table = t.nested ?: recordTables[c]
        return when {
            v == null -> v
            table != null && v is Map<*, *> -> fill(table, v as Map<String, Any?>)
            c == MutableState::class.java -> mutableStateOf(convert(v, t.arguments[0]))
            Either::class.java.isAssignableFrom(c) -> {
                val x = t.arguments.firstNotNullOfOrNull { a -> convert(v, a).takeIf { a.type!!.isInstance(it) } } ?: v
                if (c == EitherOfThree::class.java) EitherOfThree<Any, Any, Any>(x) else Either<Any, Any>(x)
            }
            v is List<*> && t.arguments.isNotEmpty() -> v.map { convert(it, t.arguments[0]) }
            v is Map<*, *> && t.arguments.size == 2 -> v.mapValues { convert(it.value, t.arguments[1]) }
            v is Number -> when (c) {
                Int::class.javaObjectType -> v.toInt()
                Long::class.javaObjectType -> v.toLong()
                Float::class.javaObjectType -> v.toFloat()
                // Only numbers become colours in this stub. Expo also parses colour strings, which
                // here pass through unconverted.
                Color::class.java -> Color.valueOf(v.toInt())
                else -> v
            }
            // A name that matches no constant throws NoSuchElementException here, whereas Expo
            // rejects it with its own coded exception.
            v is String && c.isEnum -> c.enumConstants!!.first { (it as Enum<*>).name == v }
            v is String && c == Uri::class.java -> Uri.parse(v)
            else -> v
        }
    }

    private fun export(v: Any?, t: TypeArgument): Any? = when {
        v == null -> null
        t.nested != null -> toMap(t.nested, v)
        v.javaClass in recordTables -> toMap(recordTables.getValue(v.javaClass), v)
        v is MutableState<*> -> export(v.value, t.arguments[0])
        v is Either<*, *> -> v.value
        v is List<*> -> v.map { export(it, t.arguments.getOrElse(0) { TypeFactory.STAR }) }
        v is Map<*, *> -> v.mapValues { export(it.value, t.arguments.getOrElse(1) { TypeFactory.STAR }) }
        v is Enum<*> -> v.name
        v is Color -> v.toArgb()
        v is Uri -> v.toString()
        else -> v
    }
}

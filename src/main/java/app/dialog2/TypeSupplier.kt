/*
 * Each constant supplies a Kotlin class through ClassSupplier. Ordinal 1 gives Boolean, ordinals 8
 * and 10 give Double, and every other ordinal gives String, so reordering the constants changes
 * which class each position yields.
 */
package app.dialog2

import functions.ClassSupplier

enum class TypeSupplier : ClassSupplier {
	STRING_0 {
		override fun invoke() = String::class
	},
	BOOLEAN {
		override fun invoke() = Boolean::class
	},
	STRING_2 {
		override fun invoke() = String::class
	},
	STRING_3 {
		override fun invoke() = String::class
	},
	STRING_4 {
		override fun invoke() = String::class
	},
	STRING_5 {
		override fun invoke() = String::class
	},
	STRING_6 {
		override fun invoke() = String::class
	},
	STRING_7 {
		override fun invoke() = String::class
	},
	DOUBLE_8 {
		override fun invoke() = Double::class
	},
	STRING_9 {
		override fun invoke() = String::class
	},
	DOUBLE_10 {
		override fun invoke() = Double::class
	},
}

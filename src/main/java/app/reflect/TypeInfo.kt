package app.reflect

/** The description of a Kotlin type that a converter is made for. */
interface TypeInfo

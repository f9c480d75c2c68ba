package qe

/** A value parameter: its name (a) and type. */
class ValueParameterDescriptor(@JvmField val a: Me.DeclarationName, @JvmField val type: df.KotlinType)

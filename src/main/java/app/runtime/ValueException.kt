package app.runtime

import app.codes.CodedException

/** An argument value that cannot be taken; kind 18: null for a non-nullable type. */
class ValueException(val kind: Int) : CodedException(if (kind == 18) "Cannot convert null to a non-nullable type" else "Invalid value ($kind)")

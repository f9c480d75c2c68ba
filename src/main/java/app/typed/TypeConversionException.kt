/*
 * A coded exception that carries only the message it is given.
 */
package app.typed

import app.codes.CodedException

class TypeConversionException(message: String) : CodedException(message)

/*
 * Factory contract mapping a TypeInfo to its ArgumentConverter.
 */
package app.bridge;

import app.reflect.TypeInfo;

public abstract interface ConverterProvider {

    ArgumentConverter createConverter(TypeInfo kRef);
}

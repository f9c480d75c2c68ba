/*
 * Contract for turning a raw bridge argument into a Java value: convert does the conversion and
 * may throw any of the listed checked exceptions, isBlocking reports whether conversion blocks,
 * and getExpectedType gives the ExpectedType the converter accepts.
 */
package app.bridge;

import app.codes.CodedException;
import app.context.ConversionContext;
import app.runtime.ValueException;
import app.typed.TypeConversionException;

import expo.modules.kotlin.exception.DynamicCastException;
import expo.modules.kotlin.exception.UnexpectedException;
import expo.modules.kotlin.jni.ExpectedType;

import java.net.MalformedURLException;

public abstract interface ArgumentConverter {

    boolean isBlocking();

    ExpectedType getExpectedType();

    /**
     * Converts a raw argument value.
     */
    Object convert(
        Object value,
        ConversionContext expectedTypeR,
        boolean blocking
    ) throws CodedException,
             DynamicCastException,
             UnexpectedException,
             IllegalAccessException,
             MalformedURLException,
             ValueException,
             TypeConversionException;
}

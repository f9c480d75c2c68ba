/*
 * Guards every conversion against null before handing the value to a subclass through
 * convertValue. Conversions report themselves as blocking unless a subclass overrides isBlocking.
 */
package app.bridge;

import app.codes.CodedException;
import app.context.ConversionContext;
import app.runtime.ValueException;
import app.typed.TypeConversionException;

import expo.modules.kotlin.exception.DynamicCastException;
import expo.modules.kotlin.exception.UnexpectedException;

import java.net.MalformedURLException;

/**
 * Rejects null values, then delegates to {@link #convertValue}.
 */
public abstract class AbstractArgumentConverter implements ArgumentConverter {

    /**
     * Final, so no subclass can skip the null check; every convertValue implementation can assume
     * a non-null value.
     */
    @Override
    public final Object convert(
        Object              value,
        ConversionContext   type,
        boolean             jsonMode
    ) throws CodedException,
             DynamicCastException,
             UnexpectedException,
             IllegalAccessException,
             MalformedURLException,
             ValueException,
             TypeConversionException {

        // A null argument is rejected with ValueException code 18 rather than converted or passed
        // through as null.
        if (value == null) {
            throw new ValueException(18);
        }

        return convertValue(value, type, jsonMode);
    }

    public abstract Object convertValue(
        Object              value,
        ConversionContext   type,
        boolean             jsonMode
    ) throws CodedException,
             DynamicCastException,
             UnexpectedException,
             IllegalAccessException,
             MalformedURLException,
             ValueException,
             TypeConversionException;

    /**
     * Defaults to true. getExpectedType stays abstract, so each concrete subclass must still
     * supply it.
     */
    @Override
    public boolean isBlocking() {
        return true;
    }
}

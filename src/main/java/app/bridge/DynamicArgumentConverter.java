/*
 * Splits the non-null conversion path by runtime type: React Native Dynamic values go to
 * convertDynamic and everything else goes to convertObject. Subclasses implement only these two
 * methods, since convertValue is final and null was already rejected by the inherited convert. The
 * object path declares fewer checked exceptions, so its implementations cannot throw
 * DynamicCastException or TypeConversionException.
 */
package app.bridge;

import app.codes.CodedException;
import app.context.ConversionContext;
import app.runtime.ValueException;
import app.typed.TypeConversionException;

import com.facebook.react.bridge.Dynamic;

import expo.modules.kotlin.exception.DynamicCastException;
import expo.modules.kotlin.exception.UnexpectedException;

import java.net.MalformedURLException;

/**
 * Routes {@link Dynamic} values to {@link #convertDynamic} and all others to {@link #convertObject}.
 */
public abstract class DynamicArgumentConverter extends AbstractArgumentConverter {

    /**
     * Final, so this type check is the only dispatch point between the two paths.
     */
    @Override
    public final Object convertValue(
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
        // The value is cast once here, so convertDynamic receives it already typed as Dynamic.
        if (value instanceof Dynamic) {
            return convertDynamic((Dynamic) value, type, jsonMode);
        }
        // Reached for any non-Dynamic value, such as a plain String or Map.
        return convertObject(value, type, jsonMode);
    }

    /** Non-Dynamic path. */
    public abstract Object convertObject(
        Object              value,
        ConversionContext   type,
        boolean             jsonMode
    ) throws CodedException,
             UnexpectedException,
             IllegalAccessException,
             MalformedURLException,
             ValueException;

    /** Dynamic path. */
    public abstract Object convertDynamic(
        Dynamic             dyn,
        ConversionContext   type,
        boolean             jsonMode
    ) throws CodedException,
             DynamicCastException,
             UnexpectedException,
             IllegalAccessException,
             MalformedURLException,
             ValueException,
             TypeConversionException;
}

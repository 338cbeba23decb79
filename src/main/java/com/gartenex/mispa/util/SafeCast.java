/*
 * Casts to T when the object is non-null and an instance of klass or a subtype; otherwise returns
 * null rather than throwing.
 */
package com.gartenex.mispa.util;

public class SafeCast {

    public static <T> T cast(Object object, Class<T> klass) {

        final T result;

        if (object != null
                && klass != null
                && klass.isAssignableFrom(object.getClass())) {
           result = (T) object;
        } else {
            result = null;
        }
        return result;
    }
}

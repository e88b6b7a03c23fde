/*
 * Marks a field with a label that reflection can read at run time, because the retention is
 * RUNTIME.
 */
package com.telvovel.android.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Human-readable name of an API URL field, read at runtime for request logs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Explain {
    /**
     * The label recorded for the field.
     */
    String value();
}

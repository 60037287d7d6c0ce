package com.elrato.android.core.di.qualifiers;

import javax.inject.Qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the RestService whose client sends the session's token and refreshes it.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Authorized {
}

package com.elrato.android.core.di.qualifiers;

import javax.inject.Qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the view model that a feature module provides for its fragment, apart from the view
 * model's own constructor binding.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelInjection {
}

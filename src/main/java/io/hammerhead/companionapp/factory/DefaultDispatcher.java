/*
 * Qualifier annotation, retained at runtime, that distinguishes bindings sharing one type.
 */
package io.hammerhead.companionapp.factory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultDispatcher {
}

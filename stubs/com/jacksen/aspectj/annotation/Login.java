/*
 * Replacement for the com.jacksen.aspectj library (not served by any registry): marks a method
 * that runs only for a logged-in member; LoginAspect does the check.
 */
package com.jacksen.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Login {
}

/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method the SDK protects from readers; it changes nothing at run time. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface JProtect {
}

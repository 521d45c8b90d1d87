/*
 * Retained at runtime and allowed only on types; path() must equal the class's key in the route
 * table, which is what ARouter actually reads.
 */
package com.hm.hrouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an Activity or an IProvider as reachable through ARouter by its path. There is no
 * annotation processor: every annotated class also has its row in core.RouteTable.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}

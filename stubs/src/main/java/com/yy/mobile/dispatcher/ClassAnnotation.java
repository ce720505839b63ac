// Stand-in for the media SDK's event-dispatch annotation.
package com.yy.mobile.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method that LiveHandler calls with each posted event of eventClass. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClassAnnotation {
    Class<?> eventClass();
}

package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class for LocaleHelper.getAnnotationsByType. */
@Retention(RetentionPolicy.RUNTIME)
public @interface CompatAnnotation {
}

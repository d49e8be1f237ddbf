package app.core;

import kotlin.jvm.functions.Function3;

/**
 * A callback on an input dialog's field: (dialog, input layout, field) to a Boolean, true when it
 * handled an editor action.
 */
public interface PostInitCallback extends Function3<Object, Object, Object, Object> {
    default Object onInit(Object host, Object layout, Object field) {
        return invoke(host, layout, field);
    }
}

/*
 * One shared, immutable empty set; adding to it throws UnsupportedOperationException.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

public abstract class EmptySetHolder {
    public static final Set INSTANCE = Collections.emptySet();
}

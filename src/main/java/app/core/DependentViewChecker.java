/*
 * Answers one question about a view: whether implementers count it as dependent.
 */
package app.core;

import android.view.View;

public interface DependentViewChecker {
    boolean isDependentView(View view);
}

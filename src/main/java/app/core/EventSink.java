/*
 * Records an event that is given only as a parameter bundle.
 */
package app.core;

import android.os.Bundle;

public interface EventSink {
    void recordEvent(Bundle params);
}

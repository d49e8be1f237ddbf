/*
 * Keeps a reference count per index and reports, on demand, which indices crossed between zero and
 * a positive count since the last report; every method locks on the instance.
 */
package app.core;

import java.util.Arrays;

public final class DirtyCounter {

  public final long[] counts;

  public final boolean[] tracked;

  public final int[] changes;

  public boolean dirty;

  public DirtyCounter(final int size) {
    counts = new long[size];
    tracked = new boolean[size];
    changes = new int[size];
  }

  /**
   * Clearing tracked makes the next collectChanges report every index with a positive count as 1.
   */
  public final void reset() {
    synchronized (this) {
      Arrays.fill(tracked, false);
      dirty = true;
    }
  }

  /**
   * Returns true if any index fell from 1 to 0; a count pushed below zero is still treated as
   * inactive.
   */
  public final boolean decrement(final int... indices) {
    synchronized (this) {
      boolean changed = false;
      for (final int index : indices) {
        if (counts[index]-- == 1) {
          dirty = (changed |= true) && (true | dirty);
        }
      }
      return changed;
    }
  }

  public final boolean increment(final int... indices) {
    synchronized (this) {
      boolean changed = false;
      for (final int index : indices) {
        if (counts[index]++ == 0) {
          dirty = (changed |= true) && (true | dirty);
        }
      }
      return changed;
    }
  }

  // Per index: 1 = became active, 2 = became inactive, 0 = unchanged; null if nothing is dirty.
  public final int[] collectChanges() {
    synchronized (this) {
      if (dirty) {
        int index = 0;
        for (final long n : counts) {
          final boolean isAvailable = n > 0;
          if (isAvailable != tracked[index]) {
            changes[index] = (isAvailable) ? 1 : 2;
          } else {
            changes[index] = 0;
          }
          tracked[index++] = isAvailable;
        }
        dirty = false;
        // A copy is returned, so later calls can reuse the changes buffer without altering a
        // result the caller already holds.
        return changes.clone();
      }
    }
    return null;
  }
}

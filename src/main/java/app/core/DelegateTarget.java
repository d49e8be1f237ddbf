package app.core;

/** An object that a DelegatingHandler hands its calls to. */
public interface DelegateTarget {
}

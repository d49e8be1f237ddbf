package app.core;

/**
 * kotlinx-serialization's plugin-generated serializer under the project's name.
 */
public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer {
}

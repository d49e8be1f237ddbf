/*
 * An empty interface; ConfigReaderImpl implements it and ComponentHolderB holds one.
 */
package app.core;

public interface ConfigReader {
}

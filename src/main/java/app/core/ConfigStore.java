package app.core;

public interface ConfigStore {
}

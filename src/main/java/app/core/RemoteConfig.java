package app.core;

public interface RemoteConfig {
}

package app.core;

public interface AppSettings {
}

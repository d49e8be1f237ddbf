package app.core;

public interface ListItem {
}

package app.core;

public interface InitCallback extends PostInitCallback {
}

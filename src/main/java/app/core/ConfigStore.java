package app.core;

/** Typed config values per app instance id, read from its source (the flag store). */
public class ConfigStore {
    public final FlagConfig source;

    public ConfigStore(FlagConfig source) {
        this.source = source;
    }

    /** The flag's value for id; the flag's default when id is null or nothing is stored. */
    public final Object valueOf(String id, FlagDefinition flag) {
        return flag.resolve(id == null ? null : source.lookup(id, flag.key));
    }

    public final Object getPrimaryValue(String id, FlagDefinition flag) {
        return valueOf(id, flag);
    }

    public final Object getFirstValue(String id, FlagDefinition flag) {
        return valueOf(id, flag);
    }

    public final Object getSecondValue(String id, FlagDefinition flag) {
        return valueOf(id, flag);
    }

    public final Object getThirdValue(String id, FlagDefinition flag) {
        return valueOf(id, flag);
    }
}

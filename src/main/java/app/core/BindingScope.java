package app.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function2;

/**
 * The container the binding functions resolve their dependencies from. A binding is found by
 * qualifier and class key; a single binding is built once and kept, a factory binding is built
 * on each resolve, and an unbound key fails.
 */
public final class BindingScope {
    public final HashMap<Object, Function2> functions = new HashMap<>();
    /** Keys bound as single, and the instances already built for them. */
    public final HashSet<Object> singleKeys = new HashSet<>();
    public final HashMap<Object, Object> instances = new HashMap<>();

    public static Object entry(Object qualifier, Key key) {
        return qualifier == null ? key : Arrays.asList(qualifier, key);
    }

    public synchronized BindingScope single(Object qualifier, Key key, Function2 function) {
        Object entry = entry(qualifier, key);
        functions.put(entry, function);
        singleKeys.add(entry);
        instances.remove(entry);
        return this;
    }

    public synchronized BindingScope factory(Object qualifier, Key key, Function2 function) {
        Object entry = entry(qualifier, key);
        functions.put(entry, function);
        singleKeys.remove(entry);
        instances.remove(entry);
        return this;
    }

    /**
     * Binds a value that already exists, such as the application context.
     */
    public synchronized BindingScope instance(Object qualifier, Key key, Object value) {
        Object entry = entry(qualifier, key);
        functions.remove(entry);
        singleKeys.add(entry);
        instances.put(entry, value);
        return this;
    }

    public synchronized Object get(Object qualifier, Key key, Object params) {
        Object entry = entry(qualifier, key);
        if (instances.containsKey(entry)) {
            return instances.get(entry);
        }
        Function2 function = functions.get(entry);
        if (function == null) {
            throw new IllegalStateException("No binding for " + key + (qualifier != null ? " qualified " + qualifier : ""));
        }
        Object value = function.invoke(this, new BindingRequest(params));
        if (singleKeys.contains(entry)) {
            instances.put(entry, value);
        }
        return value;
    }

    public Object resolve(Object qualifier, Key key, Object params) {
        return get(qualifier, key, params);
    }
}

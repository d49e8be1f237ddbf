package app.core;

/** The root of the JSON tree types that ENUM_FACTORY serves with Gson's JSON element adapter. */
public abstract class DataElement {
}

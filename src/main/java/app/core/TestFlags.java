/*
 * Five constant flag definitions, one per value type, each pairing a key with a default. The boxed
 * type of the default (Boolean, String, Long, Integer, Double) is what tells them apart.
 */
package app.core;

/** The typed test flags that BlockingResultTask reads. */
public abstract class TestFlags {
    public static final FlagDefinition booleanFlag = new FlagDefinition("measurement.test.boolean_flag", Boolean.FALSE);
    public static final FlagDefinition stringFlag = new FlagDefinition("measurement.test.string_flag", "---");
    /**
     * The L suffix boxes the default as a Long; without it the value would be an Integer.
     */
    public static final FlagDefinition longFlag = new FlagDefinition("measurement.test.long_flag", -1L);
    public static final FlagDefinition intFlag = new FlagDefinition("measurement.test.int_flag", -2);
    public static final FlagDefinition doubleFlag = new FlagDefinition("measurement.test.double_flag", -3.0);
}

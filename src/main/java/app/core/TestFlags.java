package app.core;

/** The typed test flags that BlockingResultTask reads. */
public abstract class TestFlags {
    public static final FlagDefinition primaryFlag = new FlagDefinition("measurement.test.boolean_flag", Boolean.FALSE);
    public static final FlagDefinition labelFlag = new FlagDefinition("measurement.test.string_flag", "---");
    public static final FlagDefinition thirdFlag = new FlagDefinition("measurement.test.long_flag", -1L);
    public static final FlagDefinition secondFlag = new FlagDefinition("measurement.test.int_flag", -2);
    public static final FlagDefinition firstFlag = new FlagDefinition("measurement.test.double_flag", -3.0);
}

package app.core;

/** Enum constants as the codes 1..count that the parsers store. */
public abstract class EnumTables {
    public static int[] ordinals(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}

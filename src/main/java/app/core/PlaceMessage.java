/*
 * Holds a label, description, number and kind, and presenceBits records which setters have run: 1
 * for number, 2 for label and 4 for kind. dynamicMethod answers framework requests by index, for
 * example returning a new instance, a builder or the shared default. The static block creates and
 * registers that default instance, which newBuilder and getDefaultInstance return or build from.
 */
package app.core;

public final class PlaceMessage extends MessageBase {

    private static final PlaceMessage DEFAULT_INSTANCE;

    private String label = "";
    private String description = "";
    private int number;
    private int kind;
    private int presenceBits; 

    public static Builder newBuilder() {
        // Index 5 becomes case 4 in dynamicMethod, which returns a new Builder.
        return (Builder) DEFAULT_INSTANCE.dynamicMethod(5);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Indexes 1 to 6 map to cases 0 to 5. For example, 4 gives a new PlaceMessage and 6 gives
        // DEFAULT_INSTANCE, while 0, 7 or any other value falls to the default case and returns
        // null.
        int idx = method - 1;
        switch (idx) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objs = new Object[]{"", "", "", "", ProtoFields.DEFAULT_VALUE, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objs);
            }
            case 3: {
                return new PlaceMessage();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    // The stored kind is one less than the value passed in.
    public static void setKind(PlaceMessage message, int kind) {
        // For example, setKind(m, 3) stores 2 and sets bit 4.
        message.kind = kind - 1;
        message.presenceBits |= 4;
    }

    public static void setNumber(PlaceMessage message, int number) {
        message.presenceBits |= 1;
        message.number = number;
    }

    public static PlaceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLabel(PlaceMessage message, String label) {
        // A null label throws a NullPointerException here, before presenceBits or the field
        // change.
        label.getClass();
        message.presenceBits |= 2;
        message.label = label;
    }

    static {
        // This runs at class initialization, so the default instance exists before any static
        // method can use it.
        DEFAULT_INSTANCE = new PlaceMessage();
        MessageBase.registerDefaultInstance(PlaceMessage.class, DEFAULT_INSTANCE);
    }
}

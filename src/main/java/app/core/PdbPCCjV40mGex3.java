package app.core;

/**
 * A two-argument function whose invoke goes by its obfuscated name.
 */
public interface PdbPCCjV40mGex3 extends BindingFunctionSpec {
    Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return UdgIKvLmt9N2nI72ln9X4E2q1T3(p1, p2);
    }
}

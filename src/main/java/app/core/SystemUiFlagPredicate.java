/*
 * Shared int predicate that maps flags 0 to 4 onto codes 1 to 5 and any other value to 0. It
 * therefore holds only for 0 through 4.
 */
package app.core;

public final class SystemUiFlagPredicate implements IntCondition {
    public static final SystemUiFlagPredicate instance = new SystemUiFlagPredicate();

    @Override
    public final boolean test(int flag) {
        int flags;
        if (flag != 0) {
            flags = 2;
            if (flag != 1) {
                if (flag != 2) {
                    flags = 4;
                    if (flag != 3) {
                        // For example, 4 gives 5 and is true, while 7 or -1 gives 0 and is false.
                        flags = flag != 4 ? 0 : 5;
                    }
                } else {
                    flags = 3;
                }
            }
        } else {
            flags = 1;
        }
        return flags != 0;
    }
}

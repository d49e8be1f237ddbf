/*
 * Builds a BindingScope by chaining single and factory registrations and checks lookup by class
 * key. A single hands back the same object on every call, a factory runs its lambda each time, and
 * a key with no binding throws IllegalStateException.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BindingScopeTest {
    @Test
    public void resolvesByClassKeyKeepsSinglesAndFailsOnUnboundKey() {
        // Each registration method returns the scope, which lets the calls chain into one
        // expression.
        BindingScope scope = new BindingScope()
                .single(null, ClassKeyUtil.keyOf(StringBuilder.class), (s, request) -> new StringBuilder("single"))
                .factory(null, ClassKeyUtil.keyOf(ArrayList.class), (s, request) -> {
                    ArrayList list = new ArrayList();
                    // a factory binding resolves its own dependencies from the scope
                    list.add(((BindingScope) s).get(null, ClassKeyUtil.keyOf(StringBuilder.class), null));
                    return list;
                });

        // a key made under any name finds the same binding, and a single is built once
        StringBuilder single = (StringBuilder) scope.resolve(null, ClassKeyUtil.keyOf(StringBuilder.class), null);
        assertSame(single, scope.get(null, ClassKeyUtil.keyOf(StringBuilder.class), null));
        // Each get runs the factory again, so the two lists differ, yet both hold the one shared
        // single.
        ArrayList first = (ArrayList) scope.get(null, ClassKeyUtil.keyOf(ArrayList.class), null);
        assertNotSame(first, scope.get(null, ClassKeyUtil.keyOf(ArrayList.class), null));
        assertSame(single, first.get(0));
        assertEquals("single", single.toString());

        try {
            // Integer was never registered in this scope.
            scope.get(null, ClassKeyUtil.keyOf(Integer.class), null);
            fail("an unbound key must fail");
        } catch (IllegalStateException expected) {
        }
    }
}

/*
 * Checks the operators built on BaseStringDecoder, each constructed from two context providers and
 * a config. matchesComparison maps a compare result of -1, 0 or 1 to a boolean, so each subclass
 * is pinned down by its three answers. The equal and not-equal pair are also checked for object
 * identity and string equality. The multiply operator is checked for numeric type promotion, and
 * getLiteral for returning a non-empty string that is the same instance on every call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperatorsTest {
    /**
     * These are empty anonymous implementations, just enough to satisfy the operators'
     * constructors.
     */
    private static final ContextProvider LEFT = new ContextProvider() {
    };
    private static final ContextProvider RIGHT = new ContextProvider() {
    };
    private static final ConfigHolder CONFIG = new ConfigHolder() {
    };

    /**
     * The names equal and notEqual follow what the assertions below show these classes doing.
     */
    private final XorStringDecoder equal = new XorStringDecoder(LEFT, RIGHT, CONFIG);
    private final PairSwapStringDecoder notEqual = new PairSwapStringDecoder(LEFT, RIGHT, CONFIG);
    private final MultiplyStringDecoder multiply = new MultiplyStringDecoder(LEFT, RIGHT, CONFIG);

    // The answers for a compare result of -1, 0 and 1.
    private static void assertComparison(BaseStringDecoder operator, boolean negative, boolean zero, boolean positive) {
        // Collects the three answers into one list so a failure shows all of them at once. For
        // example, a less-or-equal operator yields [true, true, false].
        assertEquals(List.of(negative, zero, positive), List.of(operator.matchesComparison(-1),
                operator.matchesComparison(0), operator.matchesComparison(1)));
    }

    @Test
    public void comparisonOperatorsDecideFromTheCompareResult() {
        // By their triples, the six rows are less-or-equal, greater-or-equal, greater, less, equal
        // and not-equal.
        assertComparison(new VolumeStringDecoder(LEFT, RIGHT, CONFIG), true, true, false);
        assertComparison(new PairStringDecoder(LEFT, RIGHT, CONFIG), false, true, true);
        assertComparison(new ShiftStringDecoder(LEFT, RIGHT, CONFIG), false, false, true);
        assertComparison(new BlockStringDecoder(LEFT, RIGHT, CONFIG), true, false, false);
        assertComparison(equal, false, true, false);
        assertComparison(notEqual, true, false, true);
    }

    @Test
    public void equalityOperatorsTestIdentityAndStringEquality() {
        Object first = new Object();
        // isSameObject tests reference identity for equal; notEqual gives the opposite answer in
        // every case below.
        assertTrue(equal.isSameObject(first, first));
        assertFalse(equal.isSameObject(first, new Object()));
        // new String forces a distinct instance, so a true result here means the contents were
        // compared, not the references.
        assertTrue(equal.stringEquals("ad", new String("ad")));
        assertFalse(equal.stringEquals("ad", "da"));

        assertFalse(notEqual.isSameObject(first, first));
        assertTrue(notEqual.isSameObject(first, new Object()));
        assertFalse(notEqual.stringEquals("ad", new String("ad")));
        assertTrue(notEqual.stringEquals("ad", "da"));
    }

    @Test
    public void multiplyPromotesToTheWiderType() {
        // The result type follows the wider operand: int times int stays Integer, any long makes a
        // Long, and any double makes a Double. For example, 2.5 times 3L gives 7.5 as a Double.
        assertEquals(Integer.valueOf(6), multiply.multiply(2, 3));
        assertEquals(Long.valueOf(6L), multiply.multiply(2L, 3));
        assertEquals(Long.valueOf(6L), multiply.multiply(2, 3L));
        assertEquals(Double.valueOf(7.5), multiply.multiply(2.5, 3L));
        assertEquals(Double.valueOf(7.5), multiply.multiply(3, 2.5));
    }

    @Test
    public void literalsComeFromTheOperatorsOwnCiphertext() {
        for (BaseStringDecoder operator : List.of(new VolumeStringDecoder(LEFT, RIGHT, CONFIG),
                new PairStringDecoder(LEFT, RIGHT, CONFIG), new ShiftStringDecoder(LEFT, RIGHT, CONFIG), equal, notEqual)) {
            String literal = operator.getLiteral();
            assertFalse(literal.isEmpty());
            // The assertion is assertSame, not assertEquals, so repeated calls must hand back the
            // very same String object.
            assertSame(literal, operator.getLiteral());
        }
        String product = multiply.getLiteral();
        assertFalse(product.isEmpty());
        assertSame(product, multiply.getLiteral());
    }
}

/*
 * Checks DisplayUtils.getFormattedPriceString: comma grouping, padding to the currency's decimals,
 * half-up rounding (1234.5 gives 1,235 and 0.125 gives 0.13), and a currency code prefix followed
 * by a space.
 */
package com.lanrotra.gearsstd.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DisplayUtilsTest {

    @Test
    public void pricesAreGroupedAndRoundedHalfUpToTheCurrencyDecimals() {
        assertEquals("1,234.500", DisplayUtils.getFormattedPriceString(1234.5, 3));
        assertEquals("1,235", DisplayUtils.getFormattedPriceString(1234.5, 0));
        assertEquals("0.13", DisplayUtils.getFormattedPriceString(0.125, 2));
        assertEquals("OMR 5.570", DisplayUtils.getFormattedPriceString(5.5699925, "OMR", 3));
    }
}

/*
 * Converts sample almanac words between traditional and simplified script in both directions, and
 * expects convert to turn traditional into simplified and to return null for null.
 */
package oms.mmc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChineseConverterTest {

    @Test
    public void convertsBetweenScriptsBothWays() {
        assertEquals("农历黄历", ChineseConverter.convert("農曆黃曆"));
        assertEquals("农历黄历", ChineseConverter.toSimplified("農曆黃曆"));
        assertEquals("節氣萬年", ChineseConverter.toTraditional("节气万年"));
        assertNull(ChineseConverter.convert(null));
    }
}

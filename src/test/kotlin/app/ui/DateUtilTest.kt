/*
 * Checks that DateUtil.formatDate turns 90 seconds after the epoch into 1 Jan 1970.
 */
package app.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilTest {
    @Test
    fun formatsSecondsAsADay() {
        assertEquals("1 Jan 1970", DateUtil.formatDate(90))
    }
}

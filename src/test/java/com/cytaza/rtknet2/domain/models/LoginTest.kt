package com.cytaza.rtknet2.domain.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.core.context.stopKoin

/** The subscription days left that the user login shows, from the server's yyyyMMdd date. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /** App started Koin for this test; the next test's App starts it again. */
    @After
    fun stopApp() = stopKoin()

    /**
     * Only the second argument, the yyyyMMdd expiry date, matters to getDaysLeft here.
     */
    private fun login(till: String) = Login("user", till, null, null, "1")

    /**
     * Formats in the default time zone and locale, so the date is a local calendar day.
     */
    private fun daysFromToday(days: Int): String {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        return SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(day.time)
    }

    @Test
    fun daysLeftCountsWholeDaysUntilTheExpiryDay() {
        // The expiry day starts at local midnight, so part of today is never counted.
        assertEquals(9, login(daysFromToday(10)).getDaysLeft())
        // A date already past gives 0, not a negative count. An empty date also reads as 0, while
        // an unparsable one gives null.
        assertEquals(0, login(daysFromToday(-3)).getDaysLeft())
        assertEquals(0, login("").getDaysLeft())
        assertNull(login("not a date").getDaysLeft())
    }
}

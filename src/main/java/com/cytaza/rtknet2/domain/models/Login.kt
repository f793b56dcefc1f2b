/*
 * Login record whose only behavior works out the whole days left until the userTill date.
 */
package com.cytaza.rtknet2.domain.models

import java.text.SimpleDateFormat
import java.util.Locale

data class Login(
    val userName: String,
    val userTill: String,
    val userLast: String?,
    val userTime: String?,
    val userConcurrent: String
) {
    fun getDaysLeft(): Int? {
        try {
            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // An empty userTill becomes 0 millis, which is always in the past, so the result is 0
            // rather than null.
            val targetDateMillis: Long = if (userTill.isEmpty()) {
                0
            } else {
                (dateFormat.parse(userTill)
                    ?.time ?: 0L)
            }
            var daysLeft = 0
            if (targetDateMillis >= System.currentTimeMillis()) {
                val dateDiff = dateFormat.parse(userTill)!!.time - System.currentTimeMillis()
                // Integer division truncates, so 36 hours left gives 1 day.
                daysLeft = ((dateDiff) / 86400000L).toInt()
            }
            return daysLeft
        } catch (_: Exception) {

        }
        // Reached only when parsing throws, as with a userTill it cannot read.
        return null
    }
}

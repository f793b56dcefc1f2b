/*
 * Maps login JSON keys such as PUSEDATA and XRUN_LAST onto user-prefixed fields. Only userLast and
 * userTime may be null.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginDataStorage (
	@JsonProperty ("Loginname") val userName: String,
	@JsonProperty ("PUSEDATA") val userTill: String,
	@JsonProperty ("XRUN_LAST") val userLast: String?,
	@JsonProperty ("USERTIME") val userTime: String?,
	@JsonProperty ("Concurrent_User") val userConcurrent: String
)

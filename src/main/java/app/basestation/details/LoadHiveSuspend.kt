/*
 * Stores the hive of the station's hiveBase record in message, or null.
 */
package app.basestation.details

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun loadHive(viewModel: BaseDetailsViewModel) {
    viewModel.message.value = viewModel.hiveBase.execute(viewModel.baseStation.nameBS)?.hive
}

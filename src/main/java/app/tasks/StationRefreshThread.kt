package app.tasks

import com.cytaza.rtknet2.databinding.MainBinding

/**
 * Gives the station refresh button back after a pause, so repeated taps cannot start several
 * downloads at once.
 */
class StationRefreshThread(private val binding: MainBinding) : Thread("station-refresh") {
    override fun run() {
        try {
            sleep(DELAY_MS)
        } catch (e: InterruptedException) {
            // An interrupt ends the thread here, so the button stays unclickable.
            return
        }
        // post moves the change onto the button's UI thread, because view properties must not be
        // set from this thread.
        binding.fab.post { binding.fab.isClickable = true }
    }

    companion object {
        const val DELAY_MS = 5_000L
    }
}

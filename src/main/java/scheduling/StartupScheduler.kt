package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

/** The data-transport work initializer, as the copied callback reads its store and scheduler. */
class StartupScheduler(val eventStore: Any?, val workScheduler: WorkScheduler)

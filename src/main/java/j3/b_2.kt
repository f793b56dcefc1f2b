package j3

import java.util.concurrent.Executor

/** datatransport's default scheduler, as the copied sender runs its scheduling task on the executor (b). */
class b_2(@JvmField val b: Executor)

package support

import com.google.android.gms.tasks.TaskCompletionSource

/** The Firebase Messaging service connection's pending request, as the copied callback completes it. */
class PendingResult(val completion: TaskCompletionSource<Any?>)

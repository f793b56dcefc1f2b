package measurement

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda

class ApplicationContextProvider(val context: Context) : Lambda<Application>(2), (y8.a_2, v8.a_2) -> Application {
    override fun invoke(single: y8.a_2, parameters: v8.a_2): Application {
        // Throws ClassCastException if the captured context is not an Application.
        return context as Application
    }
}

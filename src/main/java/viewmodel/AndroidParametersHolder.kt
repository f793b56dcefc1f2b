package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * When callback is null or returns null, the holder starts with an empty parameter list.
 */
class AndroidParametersHolder(
  callback: (() -> ParametersHolder?)?,
  val creationExtras: CreationExtras,
) : ParametersHolder(callback?.invoke()?.values?.toMutableList() ?: arrayListOf()) {
  /**
   * Indexed lookups are routed through createSavedStateHandleOrElse so a SavedStateHandle request is served
   * from creationExtras rather than from the held parameters.
   */
  override fun <T> elementAt(index: Int, clazz: KClass<*>): T = createSavedStateHandleOrElse(clazz) {
    // For a SavedStateHandle request the index is ignored; other types read the held value at
    // index.
    super.elementAt(index, clazz)
  }

  /**
   * A SavedStateHandle request never reaches the parent create; every other type falls back to it.
   */
  override fun <T> getOrNull(clazz: KClass<*>): T? = createSavedStateHandleOrElse(clazz) {
    super.getOrNull<T>(clazz)
  }

  /**
   * A [SavedStateHandle] is built from [creationExtras]; any other type is produced by [block].
   */
  @Suppress("UNCHECKED_CAST")
  fun <T> createSavedStateHandleOrElse(clazz: KClass<*>, block: () -> T): T =
    when (clazz) {
      // Never reads the held values, even where one sits at the requested index. The unchecked
      // cast fails at the caller's use if T isn't a SavedStateHandle type.
      SavedStateHandle::class -> creationExtras.createSavedStateHandle() as T

      else -> block()
    }
}

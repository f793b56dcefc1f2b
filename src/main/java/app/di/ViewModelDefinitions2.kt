/*
 * Holds several unrelated lambda bodies behind one integer switch, typed as Function2 of Any so
 * that one class can serve different call sites. Indices 0 to 11, except 10, build use cases or
 * view models: most resolve a dependency from the Scope passed as the first argument, and case 7
 * reads its argument from the ParametersHolder. Case 10 is a comparator over BaseStations. Cases
 * 12 and onward fold coroutine context elements, into a string or into a new context. Each branch
 * casts its arguments to the type it needs, so a caller passing the wrong kinds gets a
 * ClassCastException.
 */
package app.di

import app.quaveto.ui.GeoidViewModel
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.usecases.CheckLoginUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertToSurvStarUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertToTextUseCase
import com.cytaza.rtknet2.domain.usecases.GetCoordinateSystemsUseCase
import com.cytaza.rtknet2.domain.usecases.GetCrsTextUseCase
import com.cytaza.rtknet2.domain.usecases.GetUserPointsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveUserPointUseCase
import config.ConfigViewModel
import data.DataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.ChangelogViewModel
import kotlin.coroutines.EmptyCoroutineContext as j
import kotlin.coroutines.CoroutineContext.Element as g
import kotlin.coroutines.CoroutineContext as i_2
import kotlin.coroutines.ContinuationInterceptor as e_2
import v6.c_2

class ViewModelDefinitions2(val caseIndex: Int) : Function2<Any, Any, Any> {
    override fun invoke(scope: Any, parameters: Any) = when (caseIndex) {
        0 -> CheckLoginUseCase((scope as Scope).get())
        1 -> GetCoordinateSystemsUseCase((scope as Scope).get())
        2 -> GetCrsTextUseCase((scope as Scope).get())
        3 -> ConvertToTextUseCase()
        4 -> ConvertToSurvStarUseCase()
        5 -> GetUserPointsUseCase((scope as Scope).get())
        6 -> SaveUserPointUseCase((scope as Scope).get())
        // component1 takes the first parameter supplied at injection time, so the caller must pass
        // it.
        7 -> ConfigViewModel((parameters as ParametersHolder).component1())
        8 -> GeoidViewModel((scope as Scope).get())
        9 -> DataViewModel((scope as Scope).get())
        // Orders stations by distance, stations without a distance last.
        10 -> ((scope as BaseStations).distanceBS?.toDouble() ?: Double.MAX_VALUE).compareTo((parameters as BaseStations).distanceBS?.toDouble() ?: Double.MAX_VALUE)
        11 -> ChangelogViewModel()
        // Joins context elements into a comma-separated list.
        12 -> if ((scope as String).isEmpty()) (parameters as g).toString() else "$scope, ${parameters as g}"
        // Adds an element to a context, keeping the continuation interceptor last.
        else -> ((scope as i_2).minusKey((parameters as g).key).let { minusElement ->
            when {
                // If removing the element's key leaves EmptyCoroutineContext, the element alone is
                // the result.
                minusElement === j -> parameters
                else -> minusElement.get(e_2)?.let { element ->
                    minusElement.minusKey(e_2).let { minusKey ->
                        when {
                            // When the interceptor was the only other element, c_2 receives the
                            // new element and the interceptor directly; otherwise the remaining
                            // context comes first.
                            minusKey === j -> c_2(parameters, element)
                            else -> c_2(c_2(minusKey, parameters), element)
                        }
                    }
                } ?: c_2(minusElement, parameters)
            }
        })
    }
}

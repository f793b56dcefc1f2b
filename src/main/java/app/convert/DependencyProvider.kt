/*
 * Maps a fixed index to one value, so a single zero-argument function type can stand in for
 * several providers. invoke() switches on providerIndex and casts target, either to hand it back
 * as a fragment or to reach that object's Koin scope and resolve FirebaseAnalytics or
 * GetNewBaseStationListUseCase from it. Both fields are set at construction, so each instance
 * always yields the same kind of value.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.convert

import com.cytaza.rtknet2.converters.ui.sp.SpConverterDialogFragment
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import com.cytaza.rtknet2.core.base.BaseMaxScreenFragment
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.domain.usecases.GetNewBaseStationListUseCase
import com.cytaza.rtknet2.presentation.ui.userpoint.PointDetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointListDialogFragment
import com.cytaza.rtknet2.presentation.ui.userport.UserPortDialogFragment
import com.cytaza.rtknet2.presentation.ui.widgetbases.WidgetService
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.functions.Function0 as Supplier
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.android.ext.android.getKoinScope

/**
 * target must match the type that providerIndex selects; a mismatch only shows when invoke() runs,
 * as a ClassCastException.
 */
public class DependencyProvider(
  @JvmField public val `target`: Any,
  @JvmField public val providerIndex: Int,
) : Lambda<Any?>(0), Supplier<Any?> {
  /**
   * Indices 0–3 and 7 return target itself, checked only by the cast; 4, 5 and 6 resolve the same
   * FirebaseAnalytics type and differ only in which fragment base class gives access to the scope.
   */
  public override operator fun invoke(): Any? = when (providerIndex) {
      0 -> target as SpConverterDialogFragment
      1 -> target as PointDetailsDialogFragment
      2 -> target as PointEditDialogFragment
      3 -> target as PointListDialogFragment
      4 -> (target as BaseFullScreenFragment<*>).getKoinScope().get<FirebaseAnalytics>(FirebaseAnalytics::class, null,
          null)
      5 -> (target as BaseMaxScreenFragment<*>).getKoinScope().get<FirebaseAnalytics>(FirebaseAnalytics::class, null,
          null)
      6 -> (target as BaseSmallFragment<*>).getKoinScope().get<FirebaseAnalytics>(FirebaseAnalytics::class, null,
          null)
      7 -> target as UserPortDialogFragment
      // Index 8 builds a text around the parameters holder's string form; any index outside 0–8,
      // negatives included, falls through to the WidgetService case.
      8 -> "| >> parameters ${target as InjectionParameters} "
      else -> (target as WidgetService).getKoinScope().get<GetNewBaseStationListUseCase>(
          GetNewBaseStationListUseCase::class, null, null)
    }
}

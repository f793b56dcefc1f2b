/*
 * Resolves a use case from Koin through the widget service each time it is invoked, not when the
 * provider is constructed.
 */
package app.widget

import org.koin.android.ext.android.get

import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateNewsUseCase
import com.cytaza.rtknet2.widget_news.ui.NewsWidgetService

/**
 * Поставщик use-case'ов для [NewsWidgetService]:
 * при select == 0 возвращает [GetNewsUseCase], иначе — [UpdateNewsUseCase].
 */
class UseCaseProvider(
    private val service: NewsWidgetService,
    private val select: Int
) : () -> Any? {

    /**
     * Any select value other than 0, including negatives, yields UpdateNewsUseCase. Nothing is
     * cached here.
     */
    override fun invoke(): Any? = when (select) {
        0 -> service.get<GetNewsUseCase>()
        else -> service.get<UpdateNewsUseCase>()
    }
}

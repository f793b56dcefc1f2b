/*
 * Shows the release notes full screen. Each time the view is created, the fragment gives a fixed,
 * hard-coded list of Changelog entries to ChangelogViewModel. It then observes the view model's
 * changelogs and puts each emitted list into the RecyclerView, and last it sets the toolbar title.
 * The list goes through the view model instead of straight into an adapter, so the screen shows
 * only what changelogs emits.
 */
package com.cytaza.rtknet2.changelog.ui

import android.os.Bundle
import android.view.View
import app.changelog.Changelog
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import databinding.ChangelogDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.ChangelogViewModel

/**
 * ChangelogDialogBinding::inflate is the factory the base class uses to create binding for this
 * screen.
 */
class ChangelogDialogFragment : BaseFullScreenFragment<ChangelogDialogBinding>(
    ChangelogDialogBinding::inflate
) {

    /**
     * Koin creates the view model lazily on first access and ties it to this fragment's
     * ViewModelStore, so the same instance outlives a recreated view.
     */
    private val viewModel: ChangelogViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // with(binding) reads binding before this call runs, so binding must already be
            // available once the view exists and cannot depend on the base onViewCreated.
            super.onViewCreated(view, savedInstanceState)

            // Entries run from the newest version to the oldest. Each text holds one item per line
            // starting with "- ". The whole list is submitted again every time the view is
            // recreated.
            viewModel.submitList(
                listOf(
                    Changelog(
                        "2.5.32.250503",
                        "- Исправили конвертер PROJCS\n" +
                                "- Добавили возможность конвертирования СК MapInfo без датума\n" +
                                "- Добавили конвертер градусов\n" +
                                "- Добавили конвертер .loc/.cot\n" +
                                "- Добавили конвертер .dam (BETA)\n" +
                                "- Добавили отдельный раздел для конвертеров\n" +
                                "- Избранные геопункты теперь отображаются на карте всегда\n" +
                                "- Исправили копирование местных координат\n" +
                                "- Переработано меню избранных пунктов\n" +
                                "- Размытие фона больших экранов \n" +
                                "- Прочие багфиксы и исправления\n"
                    ),
                    Changelog(
                        "2.5.31.250316",
                        "- Обновили дизайн приложения\n" +
                                "- Изменили дизайн базовых станций\n" +
                                "- Изменили логотип приложения\n" +
                                "- Добавили подгрузку пунктов с координатами в МСК (для ознакомления, конечно же)\n" +
                                "- Добавили поиск по геоидам и их скачивание (пока только gsf)\n" +
                                "- Добавили анимации радиуса покрытия базы\n" +
                                "- Добавили выбор размера отображения радиуса действия базы\n" +
                                "- Добавили небольшое описание функций в раздел настройки\n" +
                                "- Добавили поддержку формата PROJCS для конвертера СК в .SP \n" +
                                "- Добавили клавишу отключения вращения в \"Небосвод\"\n" +
                                "- Изменили анимации открытия и закрытия экранов\n" +
                                "- Изменили раздел \"Что нового\"\n" +
                                "- Исправили добавление баз в избранное, оно теперь более понятное\n" +
                                "- Исправили баг, при котором при запуске отображалась карта с центром в N0, E0\n" +
                                "- Исправили отображение русских названий EPSG\n" +
                                "- Прочие багфиксы и исправления\n"
                    ),
                    Changelog(
                        "2.4.30.250210",
                        "- Добавили кнопку чтобы скрыть/показать доп. инфу о базы\n" +
                                "- Сообщения о нерабочей базе теперь идут на разные филиалы\n" +
                                "- Добавили подгрузку локализаций (.cot и .loc) (для сравнения с пунктами и определения СК файла)\n" +
                                "- Добавили попап о состоянии базы (если база не в сети по какой-то известной причине)\n" +
                                "- Добавили ссылки на Hive для некоторых баз (со временем будут появляться остальные)\n" +
                                "- Добавили настройку блокировки экрана\n" +
                                "- Исправление багов"
                    )
                )
            )
            // The view's lifecycle owns the observer, so it goes with the view it fills and a
            // recreated view gets one observer of its own.
            viewModel.changelogs.observe(viewLifecycleOwner) { changelogs ->
                rvChangelog.adapter = ChangelogAdapter(changelogs)
            }
            // The title comes from a string resource, so it follows the app's localized resources,
            // while the entry texts are literals fixed in the code.
            toolbar.tvTitle.text = getString(R.string.changelog_title)
        }
    }
}

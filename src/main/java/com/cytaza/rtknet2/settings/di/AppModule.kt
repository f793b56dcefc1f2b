package com.cytaza.rtknet2.settings.di

import app.alerts.AlertManager
import app.di.from
import app.di.serviceDefinition
import app.di.DefinitionFactory
import app.di.FactoryDefinitions
import app.di.ViewModelDefinitions
import app.di.ViewModelDefinitions2
import app.gnss.SettingsRepositoryImpl
import app.gnss.UsageCounter
import app.intents.IntentLauncher
import app.notification.NotificationDetailsViewModel
import app.prefs.NotificationPrefs
import app.prefs.SettingsPrefs
import app.push.dialog.PushViewModel
import com.cytaza.rtknet2.domain.repositories.SettingsRepository
import com.cytaza.rtknet2.domain.usecases.GetSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveSettingsUseCase
import config.ConfigViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import settings.ui.SettingsViewModel

object AppModule {
    /**
     * Settings and prefs: the prefs files (one instance each, so every reader sees the same
     * values), the settings repository by its interface, the launch counter and the alerts built
     * on it, the intent launcher, and the settings, push, notification and info screens.
     */
    val module: Module = module {
        single { from<SettingsPrefs>(DefinitionFactory(12), it) }
        single { from<SettingsRepositoryImpl>(DefinitionFactory(13), it) } bind SettingsRepository::class
        single { from<NotificationPrefs>(DefinitionFactory(21), it) }
        single { from<UsageCounter>(DefinitionFactory(20), it) }
        single { from<AlertManager>(serviceDefinition(0), it) }
        single { from<IntentLauncher>(serviceDefinition(1), it) }

        factory { from<GetSettingsUseCase>(FactoryDefinitions(24), it) }
        factory { from<SaveSettingsUseCase>(FactoryDefinitions(26), it) }

        viewModel { from<SettingsViewModel>(ViewModelDefinitions(2, 12), it) }
        factory { from<PushViewModel>(serviceDefinition(2), it) }
        viewModel { from<NotificationDetailsViewModel>(DefinitionFactory(0), it) }
        viewModel { from<ConfigViewModel>(ViewModelDefinitions2(7), it) }
    }
}

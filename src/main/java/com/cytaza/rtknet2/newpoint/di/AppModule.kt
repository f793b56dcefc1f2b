package com.cytaza.rtknet2.newpoint.di

import app.di.from
import app.di.DefinitionFactory
import app.di.FactoryDefinitions
import app.di.ViewModelDefinitions
import app.di.ViewModelDefinitions2
import app.gnss.PointFileParser
import app.gnss.UserPointRepositoryImpl
import app.prefs.UserPointsPrefs
import app.ui.point.PointEditViewModel
import app.ui.point.PointListViewModel
import app.ui.point.RemovePointViewModel
import com.cytaza.rtknet2.domain.repositories.LocalizationRepository
import com.cytaza.rtknet2.domain.repositories.UserPointRepository
import com.cytaza.rtknet2.domain.usecases.ConvertLocUseCase
import com.cytaza.rtknet2.domain.usecases.GetLocalizationPointsUseCase
import com.cytaza.rtknet2.domain.usecases.GetUserPointsUseCase
import com.cytaza.rtknet2.domain.usecases.RemoveUserPointUseCase
import com.cytaza.rtknet2.domain.usecases.SaveUserPointUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

object AppModule {
    /**
     * User points: their prefs file and repository, the LOC/COT file parser (both by the
     * interfaces the use cases ask for), the point use cases and the point screens.
     */
    val module: Module = module {
        single { from<UserPointsPrefs>(DefinitionFactory(14), it) }
        single { from<UserPointRepositoryImpl>(DefinitionFactory(15), it) } bind UserPointRepository::class
        single { from<PointFileParser>(DefinitionFactory(4), it) } bind LocalizationRepository::class

        factory { from<GetUserPointsUseCase>(ViewModelDefinitions2(5), it) }
        factory { from<SaveUserPointUseCase>(ViewModelDefinitions2(6), it) }
        factory { from<RemoveUserPointUseCase>(DefinitionFactory(23), it) }
        factory { from<GetLocalizationPointsUseCase>(FactoryDefinitions(16), it) }
        factory { from<ConvertLocUseCase>(FactoryDefinitions(21), it) }

        viewModel { from<PointEditViewModel>(ViewModelDefinitions(2, 2), it) }
        viewModel { from<RemovePointViewModel>(ViewModelDefinitions(2, 3), it) }
        viewModel { from<PointListViewModel>(ViewModelDefinitions(2, 4), it) }
    }
}

/*
 * Declares the Koin definitions for converters and coordinate systems. The EPSG repository is one
 * shared instance that use cases reach through EpsgNameRepository. The conversion and CRS use
 * cases are factories, built anew for each consumer. The converter, EPSG, CRS, PROJ.4, DD/DMS and
 * DAM screens are view models held in their owners' ViewModelStores. Each lambda runs only when
 * its type is resolved. It passes its definition holder and the caller's parameters (it) to from.
 */
package com.cytaza.rtknet2.converter.di

import app.convert.ConvertViewModel
import app.di.from
import app.di.DefinitionFactory
import app.di.FactoryDefinitions
import app.di.ViewModelDefinitions
import app.di.ViewModelDefinitions2
import app.gnss.EpsgRepository
import com.cytaza.rtknet2.domain.repositories.EpsgNameRepository
import com.cytaza.rtknet2.domain.usecases.ConvertDamToSurvXUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertToSurvStarUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertToTextUseCase
import com.cytaza.rtknet2.domain.usecases.GetCoordinateSystemsUseCase
import com.cytaza.rtknet2.domain.usecases.GetCrsTextUseCase
import com.cytaza.rtknet2.domain.usecases.GetNameByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.GetParametersByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.GetSurvStarStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetSurvXStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetTextStringUseCase
import com.cytaza.rtknet2.domain.usecases.Proj4ToSurvXUseCase
import crs.CoordinateSystemsListViewModel
import crs.CoordinateSystemsViewModel
import crs.CrsTextViewModel
import epsg.EpsgViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import pridator.PridaTorViewModel
import proj4.Proj4DialogViewModel
import degreeconverter.DdDmsViewModel
import ui.dam.DamConverterViewModel

object AppModule {
    /**
     * Converters and coordinate systems: the EPSG repository by its interface, the conversion and
     * CRS use cases, and the converter, EPSG, CRS and DD/DMS screens.
     */
    val module: Module = module {
        // bind lets consumers resolve this same single by the interface EpsgNameRepository. A use
        // case asking for the interface gets the instance that a request for EpsgRepository would
        // get.
        single { from<EpsgRepository>(DefinitionFactory(16), it) } bind EpsgNameRepository::class

        // A new use case is built on every resolution. Any state it holds is not shared between
        // screens.
        factory { from<GetNameByEPSGUseCase>(DefinitionFactory(28), it) }
        factory { from<GetParametersByEPSGUseCase>(DefinitionFactory(29), it) }
        // Definition holders of different types appear side by side. Each only has to be accepted
        // by from for the result type named here.
        factory { from<GetCoordinateSystemsUseCase>(ViewModelDefinitions2(1), it) }
        factory { from<GetCrsTextUseCase>(ViewModelDefinitions2(2), it) }
        factory { from<ConvertToTextUseCase>(ViewModelDefinitions2(3), it) }
        factory { from<ConvertToSurvStarUseCase>(ViewModelDefinitions2(4), it) }
        factory { from<Proj4ToSurvXUseCase>(FactoryDefinitions(4), it) }
        factory { from<GetSurvStarStringUseCase>(FactoryDefinitions(5), it) }
        factory { from<GetTextStringUseCase>(FactoryDefinitions(6), it) }
        factory { from<GetSurvXStringUseCase>(FactoryDefinitions(8), it) }
        factory { from<ConvertDamToSurvXUseCase>(FactoryDefinitions(23), it) }

        // Each screen's view model is resolved through the owner's ViewModelStore. It survives
        // configuration changes of that owner and is created once per store.
        viewModel { from<EpsgViewModel>(ViewModelDefinitions(2, 5), it) }
        viewModel { from<CoordinateSystemsViewModel>(ViewModelDefinitions(2, 15), it) }
        viewModel { from<CrsTextViewModel>(ViewModelDefinitions(2, 16), it) }
        viewModel { from<CoordinateSystemsListViewModel>(ViewModelDefinitions(2, 17), it) }
        viewModel { from<Proj4DialogViewModel>(ViewModelDefinitions(2, 20), it) }
        viewModel { from<PridaTorViewModel>(ViewModelDefinitions(2, 21), it) }
        viewModel { from<ConvertViewModel>(ViewModelDefinitions(2, 22), it) }
        viewModel { from<DdDmsViewModel>(ViewModelDefinitions(2, 23), it) }
        // Parameters passed with parametersOf by the requesting screen reach from through it, as
        // for every definition in this module.
        viewModel { from<DamConverterViewModel>(ViewModelDefinitions(2, 24), it) }
    }
}

/*
 * Declares the Koin definitions for logins. Building the module stores each definition, and its
 * lambda runs only when that type is resolved. Each lambda passes its definition holder and the
 * caller's parameters (it) to from.
 */
package com.cytaza.rtknet2.auth.di

import app.adminlogin.AdminLoginViewModel
import app.di.from
import app.di.DefinitionFactory
import app.di.FactoryDefinitions
import app.di.ViewModelDefinitions
import app.di.ViewModelDefinitions2
import app.gnss.LoginRepository
import app.gnss.NtripClient
import app.userlogin.handlers.UserLoginViewModel
import com.cytaza.rtknet2.domain.repositories.LoginSource
import com.cytaza.rtknet2.domain.repositories.NtripService
import com.cytaza.rtknet2.domain.usecases.CheckLoginUseCase
import com.cytaza.rtknet2.domain.usecases.GetAdminsUseCase
import com.cytaza.rtknet2.domain.usecases.GetLoginInfoUseCase
import com.cytaza.rtknet2.domain.usecases.GetUserBasesUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import userbases.UserBasesViewModel

object AppModule {
    /**
     * Logins: the network's login service and the NTRIP caster (bound by the interfaces the use
     * cases ask for), the login use cases and the admin, user and user-port screens.
     */
    val module: Module = module {
        // A single is built once per Koin container. The bind clause makes that same instance
        // resolvable by the interface type. Without it, use cases that ask for LoginSource or
        // NtripService would not resolve.
        single { from<LoginRepository>(DefinitionFactory(8), it) } bind LoginSource::class
        single { from<NtripClient>(DefinitionFactory(17), it) } bind NtripService::class

        // Each factory lambda runs on every resolution, so each consumer gets a new use case.
        factory { from<GetLoginInfoUseCase>(FactoryDefinitions(14), it) }
        factory { from<GetAdminsUseCase>(FactoryDefinitions(25), it) }
        factory { from<GetUserBasesUseCase>(FactoryDefinitions(29), it) }
        factory { from<CheckLoginUseCase>(ViewModelDefinitions2(0), it) }

        // Each viewModel is kept in the ViewModelStore of the owner that requests it, so it lives
        // as long as that owner does.
        viewModel { from<AdminLoginViewModel>(ViewModelDefinitions(2, 0), it) }
        viewModel { from<UserLoginViewModel>(ViewModelDefinitions(2, 18), it) }
        viewModel { from<UserBasesViewModel>(ViewModelDefinitions(2, 14), it) }
    }
}

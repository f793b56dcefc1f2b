package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Runs one of the app's definition bodies (ServiceDefinition, DefinitionFactory,
 * FactoryDefinitions, ViewModelDefinitions, ViewModelDefinitions2) in the requesting scope and
 * gives its result the type the module registers, so each body stays the one place that knows a
 * constructor.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Scope.from(body: (Scope, ParametersHolder) -> Any?, parameters: ParametersHolder): T =
    body(this, parameters) as T

package components

import registry.ComponentContainer

/** The Firebase components library's component factory, as the copied registrar callbacks implement it. */
interface ComponentFactory {
    fun create(p0: ComponentContainer): Any?
}

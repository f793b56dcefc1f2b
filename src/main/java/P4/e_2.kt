package P4

/** Firebase's component factory, as the copied callback handler creates components from the copied container. */
interface e_2 {
    /**
     * Receives the container to resolve dependencies, and the result may be null.
     */
    fun b(container: app.map.DependencyContainer): Any?
}

package P8

/** osmdroid's marker drag listener (drag, end of drag, start of drag), as the copied dependency container implements it. */
interface g {
    /**
     * Each callback receives the dragged marker, whose position j can be read there.
     */
    fun d(marker: h_2)

    fun f(marker: h_2)

    fun o(marker: h_2)
}

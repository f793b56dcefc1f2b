package coordinatesystems

class CoordinateSystemsLoader(val owner: CoordinateSystemsOwner) {
    suspend fun load() {
        // Keeps the first system of every msk + zone combination
        val systems = owner.getCoordinateSystems.execute().distinctBy { it.msk to it.zone }
        owner.coordinateSystemsData.postValue(systems)
        owner.coordinateSystems = systems
    }
}

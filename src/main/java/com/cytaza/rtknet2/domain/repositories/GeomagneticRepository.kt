package com.cytaza.rtknet2.domain.repositories

/**
 * The Kp forecast source; its use case reaches the service through the implementation.
 */
interface GeomagneticRepository

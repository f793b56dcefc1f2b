package com.cytaza.rtknet2.domain.repositories

/**
 * The time-zone lookup; its use case reaches the service through the implementation.
 */
interface TimezoneRepository

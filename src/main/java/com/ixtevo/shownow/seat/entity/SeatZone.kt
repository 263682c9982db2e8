/*
 * Holds a zone's name and concrete id, both of which may be null.
 */
package com.ixtevo.shownow.seat.entity

data class SeatZone(
    val zoneName: String?, val zoneConcreteId: String?
)

package com.ixtevo.shownow.seat.entity

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Only price has no default, so every construction must pass it; basePrice and compensatePrice
 * default to Double.MIN_VALUE, qty is the sole mutable field, and most counts default to zero.
 */
data class TicketEn(
	val basePrice: Double? = Double.MIN_VALUE,
	val compensatePrice: Double? = Double.MIN_VALUE,
	val currency: String? = null,
	val leftStocks: Int? = 0,
	val originalPrice: BigDecimal? = BigDecimal(BigInteger.ZERO),
	val price: Int?,
	val quickDelivery: Int? = 0,
	val row: Int? = 0,
	val seatPlanId: String? = null,
	val showConsequentSeat: Boolean? = false,
	val showId: String? = null,
	val showSessionId: String? = null,
	val startSeatNo: Int? = 0,
	val endSeatNo: Int? = 0,
	var qty: Int? = 0,
	val ticketId: String? = null,
	val zoneCode: String? = null,
	val zoneConcreteId: String? = null,
	val zoneName: String? = null,
	val seatPlanDesc: String? = null,
	val ticketSeatDesc: String? = null,
)

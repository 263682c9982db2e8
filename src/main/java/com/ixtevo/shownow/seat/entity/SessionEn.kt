/*
 * Holds one show session's name, time, ids, priority flag and availability flag; only sessionName
 * can be reassigned.
 */
package com.ixtevo.shownow.seat.entity

data class SessionEn(
    var sessionName: String? = null,
    val sessionTime: String? = null,
    val sessionTimeLong: Long? = 0,
    val showId: String? = null,
    val showSessionId: String? = null,//场次ID
    val priority: Boolean = false,//优先级
    val available:Boolean = false,//是否可用
)

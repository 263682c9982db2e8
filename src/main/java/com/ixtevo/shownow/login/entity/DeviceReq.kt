package com.ixtevo.shownow.login.entity

/**
 * @Description: 设备
 */
data class DeviceReq(
    var clientId: String? = ""
)

package com.ixtevo.shownow.login.entity

import java.io.Serializable

/**
 * @Description: 登录参数
 */
data class LoginReq(
    var userName: String?,
    var password: String?
) : Serializable

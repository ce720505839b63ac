/*
 * Wraps a single UserCardRequest so it can be passed as one argument object.
 */
package com.yy.lite.plugin.love.dependency.love.ui.event

import com.yy.mobile.gen.model.UserCardRequest

class UserCardArgs(
    val argument: UserCardRequest
)

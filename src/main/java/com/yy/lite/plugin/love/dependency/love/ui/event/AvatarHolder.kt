/*
 * Wraps one avatar string so it can be passed as a single value.
 */
package com.yy.lite.plugin.love.dependency.love.ui.event

class AvatarHolder(
    val avatar: String
)

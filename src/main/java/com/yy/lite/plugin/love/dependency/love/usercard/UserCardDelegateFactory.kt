/*
 * Maps a user card role to the logic that shows its card, returning a new instance on each call.
 */
package com.yy.lite.plugin.love.dependency.love.usercard

import android.content.Context

import com.yy.mobile.gen.model.UserCardRoleType

class UserCardDelegateFactory {

    companion object {

        @JvmStatic
        fun createDelegate(type: UserCardRoleType, context: Context?):BaseLoveUserCardDelegateLogic {
            return when(type) {
                UserCardRoleType.guest ->{
                    GuestUserCardDelegateLogic(context)
                }
                UserCardRoleType.compere ->{
                    CompereUserCardDelegateLogic(context)
                }
                else -> {
                    CompereUserCardDelegateLogic(context)
                }
            }
        }

    }
}

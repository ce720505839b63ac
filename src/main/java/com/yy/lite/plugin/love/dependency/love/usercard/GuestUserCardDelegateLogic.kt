/*
 * Guest role logic that keeps the base flow and only picks GuestUserCardViewDelegate as its view.
 */
package com.yy.lite.plugin.love.dependency.love.usercard

import android.content.Context

class GuestUserCardDelegateLogic(context: Context?) : BaseLoveUserCardDelegateLogic(context) {

    override fun createViewDelegate(): BaseLoveUserCardViewDelegate? {
        return GuestUserCardViewDelegate(getContext())
    }
}

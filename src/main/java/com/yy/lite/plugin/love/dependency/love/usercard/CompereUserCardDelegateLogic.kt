/*
 * Compere role logic that keeps the base flow and only picks CompereUserCardViewDelegate as its
 * view.
 */
package com.yy.lite.plugin.love.dependency.love.usercard

import android.content.Context

class CompereUserCardDelegateLogic(context: Context?) : BaseLoveUserCardDelegateLogic(context) {

    override fun createViewDelegate(): BaseLoveUserCardViewDelegate? {
        return CompereUserCardViewDelegate(getContext())
    }
}

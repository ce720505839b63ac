/*
 * The compere card view adds nothing, so it behaves exactly like the base delegate.
 */
package com.yy.lite.plugin.love.dependency.love.usercard

import android.content.Context

/**
 * 个人卡片统一写在这里
 */
class CompereUserCardViewDelegate(context : Context?) : BaseLoveUserCardViewDelegate(context) {

    companion object

}

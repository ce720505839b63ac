package com.yy.lite.plugin.love.dependency.love.ui.a

/**
 * Declares no members and holds no state.
 */
class UiPlaceholder

/*
 * A marker class with no fields or behaviour; its instances differ only by identity.
 */
package com.yy.lite.plugin.love.dependency.love.ui.event

class UiPlaceholder

/*
 * Callbacks that LiveTemplateLife fires when the love template starts or is destroyed.
 */
package com.yy.lite.plugin.love.dependency.love

interface TemplateLifecycleListener {

    fun onTemplateStart()

    fun onTemplateDestroy()

}

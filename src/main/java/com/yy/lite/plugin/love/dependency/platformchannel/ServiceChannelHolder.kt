/*
 * Holds one service registry for the process, created with a fixed name, and exposes it to Java
 * callers as a static getter.
 */
package com.yy.lite.plugin.love.dependency.platformchannel

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceRegistry

class ServiceChannelHolder {
    companion object {
        /**
         * Created once, when the companion object is first initialised.
         */
        private val channel = ServiceManager("BaseServiceManager")

        @JvmStatic
        fun getService(): ServiceRegistry {
            return channel
        }
    }
}

package com.yy.lite.plugin.love.dependency.platformchannel.service

/**
 * 服务[Service]的注册和获取
 */
interface ServiceRegistry {
    /**
     * 添加Service
     * @param key 服务类接口
     * @param value 实现服务类接口的类
     */
    fun <T : Service, R : T> registerService(key: Class<T>, value: Class<R>)

    /**
     * 获取服务
     * @param clazz 服务类接口名
     */
    fun <T : Service> getService(clazz: Class<out T>): T?
}

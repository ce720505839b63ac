/*
 * Maps each service key class to an implementation class and creates one instance per key on its
 * first lookup. registerService only records the class; getService caches the new instance and
 * then runs its onCreate.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.service

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * 服务管理者
 */
class ServiceManager(private val serviceName: String) : ServiceRegistry {
    /**
     * 服务类接口――实现服务类的实例Map
     */
    private val instances = HashMap<Class<out Service>, Service>()
    /**
     * 服务类接口――实现服务类的Map
     */
    private val serviceClasses = ConcurrentHashMap<Class<out Service>, Class<out Service>>()

    /**
     * 获取服务Service
     * @param clazz 服务类接口名
     * @param <T> 服务类接口
     * @return 若果已经实例化过Service则直接返回Service对象，没有实例化过则先实例化后再更新Map里的实例，并返回；未注册时返回null
     */
    override fun <T : Service> getService(clazz: Class<out T>): T? {
        // A cached instance is returned first, so registering a new class for a key that was
        // already fetched does not replace it.
        var service: T? = instances[clazz] as T?
        if (service == null) {
            val serviceClass: Class<T>? = serviceClasses[clazz] as Class<T>?
            if (serviceClass == null) {
                return null
            }
            try {
                // The class needs an accessible no-arg constructor. If either caught exception is
                // thrown, the trace is printed and nothing is cached.
                service = serviceClass.newInstance()
                instances[clazz] = service!!
                service!!.onCreate()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        return service as T
    }

    /**
     * 添加服务
     */
    override fun <T : Service, R : T> registerService(key: Class<T>, value: Class<R>) {
        serviceClasses[key] = value
    }
}

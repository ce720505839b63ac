package com.yy.lite.plugin.love.dependency.platformchannel.b

import com.yy.lite.plugin.love.dependency.platformchannel.b.a.StubService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

interface CountedService : Service

class CountedServiceImpl : CountedService {
    override fun onCreate() {
        created++
    }

    companion object {
        var created = 0
    }
}

@RunWith(RobolectricTestRunner::class)
class ServiceManagerTest {

    @Test
    fun registeredServiceIsCreatedOnceAndUnregisteredIsNull() {
        val registry: ServiceRegistry = ServiceManager("test")
        registry.registerService(CountedService::class.java, CountedServiceImpl::class.java)

        val first = registry.getService(CountedService::class.java)
        val second = registry.getService(CountedService::class.java)

        assertSame(first, second)
        assertEquals(1, CountedServiceImpl.created)
        assertNull(registry.getService(StubService::class.java))
    }
}

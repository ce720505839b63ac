package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

/**
 * 空模块服务，不用于具体业务
 */
abstract class StubService : ServiceBase()

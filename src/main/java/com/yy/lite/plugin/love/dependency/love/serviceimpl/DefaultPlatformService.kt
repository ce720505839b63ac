package com.yy.lite.plugin.love.dependency.love.serviceimpl

import com.yy.lite.plugin.love.dependency.platformchannel.service.base.StreamService

/**
 * StreamService has no abstract members, so this takes all of its behaviour unchanged.
 */
class DefaultPlatformService : StreamService()

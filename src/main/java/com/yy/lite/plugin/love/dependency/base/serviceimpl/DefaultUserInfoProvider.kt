package com.yy.lite.plugin.love.dependency.base.serviceimpl

import com.yy.lite.plugin.love.dependency.platformchannel.b.a.StubService

/**
 * Adds nothing beyond StubService.
 */
class DefaultUserInfoProvider : StubService() {
}

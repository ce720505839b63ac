/*
 * Declares a user info provider that adds no members to StubService.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import com.yy.lite.plugin.love.dependency.platformchannel.service.base.StubService

class DefaultUserInfoProvider : StubService() {
}

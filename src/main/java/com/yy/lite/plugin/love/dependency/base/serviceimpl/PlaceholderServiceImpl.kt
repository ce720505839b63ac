/*
 * Concrete PlaceholderService that adds no members and relies entirely on its base class.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import com.yy.lite.plugin.love.dependency.platformchannel.service.base.PlaceholderService

class PlaceholderServiceImpl : PlaceholderService() {}

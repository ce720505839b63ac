/*
 * Adds nothing to ServiceBase, so its onCreate stays empty.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

abstract class PlaceholderService : ServiceBase()

package com.yy.lite.plugin.love.dependency.platformchannel.b.a

import com.yy.lite.plugin.love.dependency.platformchannel.b.ServiceBase

/**
 * Adds nothing to ServiceBase; onCreate stays the inherited no-op.
 */
abstract class PlaceholderService : ServiceBase()

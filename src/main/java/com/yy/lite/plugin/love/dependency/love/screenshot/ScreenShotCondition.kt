/*
 * Empty marker type for screenshot conditions, wrapped before dispatch.
 */
package com.yy.lite.plugin.love.dependency.love.screenshot

interface ScreenShotCondition {
}

/*
 * Empty class with no members, state or behavior.
 */
package com.yy.lite.plugin.love.dependency.love.placeholder

class Placeholder {
}

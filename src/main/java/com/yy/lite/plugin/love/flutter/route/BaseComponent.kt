/*
 * A Fragment base whose only addition is an overridable clearCache hook, empty by default.
 */
package com.yy.lite.plugin.love.flutter.route

import androidx.fragment.app.Fragment

/**
 * Base Fragment of the room's components. clearCache drops what a component caches; components
 * that cache nothing keep this no-op.
 */
open class BaseComponent : Fragment() {

    open fun clearCache() {
    }
}

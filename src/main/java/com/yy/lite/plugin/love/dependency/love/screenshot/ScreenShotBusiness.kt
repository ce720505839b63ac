/*
 * Runs the screenshot flow when the business is attached to an activity. Callers store an engine
 * and a condition through the two setters, and onAttach then wraps whatever is stored into a
 * ScreenShotEngineHolder and a ScreenShotConditionWrapper and hands both to a new
 * ScreenShotDispatcher. The setters must be called before onAttach for their values to reach the
 * dispatch. onDestroy drops both references, so a later attach without new setter calls dispatches
 * the empty fallback objects.
 */
package com.yy.lite.plugin.love.dependency.love.screenshot

import androidx.fragment.app.FragmentActivity
import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.dependency.love.lovebusiness.AbstractLoveBusiness

/**
 * 该类用于处理截屏相关的业务
 */
class ScreenShotBusiness(viewId: Int) : AbstractLoveBusiness(viewId) {

    // 截屏引擎对象
    private var screenShotEngine: ScreenShotEngine? = null

    // 截屏条件对象，提供进行截屏业务中的截屏时所需的配置参数
    private var screenShotCondition: ScreenShotCondition? = null

    /**
     * Handling runs on every attach and reads the engine and condition as they are at this moment.
     * Values set after this call are not dispatched until the next attach.
     */
    override fun onAttach(activity: FragmentActivity?) {
        super.onAttach(activity)
        MLog.info(tag, "onCreate")
        // Called after the base class has handled the attach.
        handleScreenShotBusiness()
    }

    /**
     * 该函数用于设置截屏引擎
     */
    fun setScreenShotEngine(engine: ScreenShotEngine?) {
        this.screenShotEngine = engine
    }

    /**
     * 该函数用于设置截屏条件
     */
    fun setScreenShotCondition(condition: ScreenShotCondition?) {
        this.screenShotCondition = condition
    }

    /**
     * 该函数用于构建截屏引擎和条件的包装对象，并交给dispatcher进行处理
     */
    @Suppress("Unchecked_Cast")
    private fun handleScreenShotBusiness() {
        MLog.info(tag, "handleScreenShotBusiness")
        // The holders wrap the engine and condition set through setScreenShotEngine and
        // setScreenShotCondition, or empty ones before those are set.
        val screenShotEngineHolder = ScreenShotEngineHolder(screenShotEngine ?: object : ScreenShotEngine {})
        val screenShotConditionWrapper = ScreenShotConditionWrapper(screenShotCondition ?: object : ScreenShotCondition {})
        // A fresh dispatcher is built for each call, and no reference to it is kept afterwards.
        val screenShotDispatcher = ScreenShotDispatcher()
        screenShotDispatcher.dispatch(screenShotEngineHolder, screenShotConditionWrapper)
    }

    /**
     * 该函数用于释放引擎和条件对象的引用
     */
    override fun onDestroy() {
        super.onDestroy()
        MLog.info(tag, "onDestroy")
        // After these are cleared, handleScreenShotBusiness would fall back to the empty anonymous
        // implementations.
        screenShotEngine = null
        screenShotCondition = null
    }

    /**
     * This getter returns the same constant on every access. The declared type is nullable, but
     * the value never is.
     */
    val tag: String?
        get() = "LoveScreenShotBusiness"
}

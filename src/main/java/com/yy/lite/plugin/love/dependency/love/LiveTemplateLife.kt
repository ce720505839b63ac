/*
 * A singleton state machine that decides when the love template is live in a channel, then
 * notifies listeners and fires module enter or leave events. The template starts only after three
 * things have happened, in any order: startMain has run, the channel was joined, and a template id
 * that RoomTemplateType supports has arrived. Each arrival re-runs startPluginLogic.
 * mIsInLoveChannel marks the live state, so start and destroy fire once per session. Leaving the
 * channel, a sub-channel change or startDestroy tears the template down and resets the id.
 */
package com.yy.lite.plugin.love.dependency.love

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.yy.base.logger.KLog
import com.yy.lite.bizapiwrapper.service.live.IFragmentHolder
import com.yy.lite.plugin.love.LoveLogger
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.flutter.engine.FlutterSetup
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import com.yy.mobile.gen.BaseBizEvents
import com.yy.mobile.gen.base.FlyEventBus
import com.yy.mobile.gen.model.ModuleType
import com.yy.yylite.baseapi.live.LiveChannelInfo

object LiveTemplateLife {

    private const val TAG = "LoveLiveTemplateLife"

    /**
     * Set by a successful join and cleared only by leaveCurrentChannel.
     */
    private var mIsInChannel: Boolean = false

    private var mTemplateId: String? = null

    /**
     * Only the first non-empty id after a reset triggers startPluginLogic. Later ids just replace
     * mTemplateId.
     */
    private var mIsTemplateIdReady: Boolean = false

    private var mIsInLoveChannel: Boolean = false

    /**
     * A gate that startMain opens and startDestroy closes.
     */
    private var mIsLiveTemplateStarted: Boolean = false

    /**
     * Listeners are called in insertion order, and a listener added twice is called twice.
     */
    private val mTemplateLifecycleListeners: MutableList<TemplateLifecycleListener> = mutableListOf()

    private var mContext: Context? = null

    private var mFlutterSetup: FlutterSetup? = null

    /**
     * unInit tears down the FlutterSetup made here and drops every listener, so listeners must be
     * added again after a later init.
     */
    fun init() {
        val flutterSetup = FlutterSetup()
        flutterSetup.setLogger(LoveLogger())
        mFlutterSetup = flutterSetup

        LoggerFacade.logDebug(TAG, "init")
        mFlutterSetup?.initPlugin()
    }

    fun unInit() {
        LoggerFacade.logDebug(TAG, "unInit")
        mTemplateLifecycleListeners.clear()
        mFlutterSetup?.tearDownPlugin()
    }

    fun onJoinChannelSuccessV2(channelInfo: LiveChannelInfo, isSubChannelChange: Boolean) {
        LoggerFacade.logDebug(TAG, "onJoinChannelSuccess event isSubChannelChange:" + isSubChannelChange)
        // The reset runs first. On a sub-channel change a live template is then destroyed, and a
        // new id must arrive before it can start again.
        joinChannelSuccess()
        if (isSubChannelChange) {
            changeChannel()
        }
    }

    fun onTemplateIdChanged(templateId: String) {
        LoggerFacade.logDebug(TAG, "onTemplateIdChanged:$templateId")
        mTemplateId = templateId
        // Example: after a join the id is empty and not ready. A non-empty id sets ready and tries
        // to start. A second id only updates mTemplateId, which isSupportTemplate reads on later
        // checks.
        if (!mIsTemplateIdReady && !TextUtils.isEmpty(mTemplateId)) {
            mIsTemplateIdReady = true
            startPluginLogic()
        }
    }

    fun onChannelChanged(info: LiveChannelInfo?) {
        // A null info or a null templateId leaves mTemplateId null, which counts as empty, so
        // nothing starts.
        mTemplateId = info?.templateId
        LoggerFacade.logDebug(TAG, "onChannelChanged templateId:" + mTemplateId)
        if (!mIsTemplateIdReady && !TextUtils.isEmpty(mTemplateId)) {
            mIsTemplateIdReady = true
            startPluginLogic()
        }
    }

    private fun joinChannelSuccess() {
        LoggerFacade.logDebug(TAG, "joinChannelSuccess")
        mTemplateId = ""
        mIsTemplateIdReady = false
        mIsInChannel = true
    }

    private fun startPluginLogic() {
        if (mIsInLoveChannel) {
            LoggerFacade.logDebug(TAG, "startPluginLogic return directly.")
            return
        }
        // If startMain has not run or the id is unsupported, nothing fires. Either startMain or
        // the first id after the next reset retries.
        if (mIsLiveTemplateStarted && isSupportTemplate()) {
            mIsInLoveChannel = true
            LoggerFacade.logDebug(TAG, "start plugin logic")
            onLifecycleStart()
        } else {
            mIsInLoveChannel = false
            LoggerFacade.logDebug(TAG, "Wait for startMain")
        }
    }

    private fun changeChannel() {
        LoggerFacade.logDebug(TAG, "changeChannel")
        if (mIsInLoveChannel) {
            LoggerFacade.logDebug(TAG, "onChangeSubChannelSuccess go to other template, do destroy.")
            mIsInLoveChannel = false
            onLifecycleDestroy()
        }
    }

    fun leaveCurrentChannel(info: LiveChannelInfo) {
        LoggerFacade.logDebug(TAG, "leaveCurrentChannel")
        mIsInChannel = false
        // Destroy depends on the current id being supported, so this check must come before the id
        // is cleared below.
        if (isSupportTemplate()) {
            mIsInLoveChannel = false
            mIsTemplateIdReady = false
            LoggerFacade.logDebug(TAG, "isSupportTemplate leaveCurrentChannel")
            onLifecycleDestroy()
        }
        mTemplateId = ""
    }

    private fun isSupportTemplate(): Boolean {
        val templateId = mTemplateId
        val supportTemplate = RoomTemplateType.isSupportTemplate(templateId)
        LoggerFacade.logDebug(TAG, "isSupportTemplate:$templateId res:$supportTemplate")
        return supportTemplate
    }

    /**
     * Keeps the application context, not the Activity. The UI holder is published before the gate
     * opens, and the template starts at once only if a join has already happened.
     */
    fun startMain(context: Activity?) {
        LoggerFacade.logDebug(TAG, "startMain")
        mContext = context?.applicationContext
        initLiveTemplateConfig()
        mIsLiveTemplateStarted = true
        if (mIsInChannel) {
            startPluginLogic()
        } else {
            mIsInLoveChannel = false
            LoggerFacade.logDebug(TAG, "wait for joinChannelSuccess")
        }
    }

    fun startDestroy() {
        LoggerFacade.logDebug(TAG, "startDestroy")
        // The start gate is closed here, so startPluginLogic waits for the next startMain; a live
        // template is destroyed first.
        if (mIsInLoveChannel) {
            mIsInLoveChannel = false
            onLifecycleDestroy()
        }
        mIsLiveTemplateStarted = false
        mIsTemplateIdReady = false
        mTemplateId = ""
        mContext = null
        unInitLiveTemplateConfig()
    }

    fun isInChannel(): Boolean {
        return mIsInChannel
    }

    fun isTemplateLive(): Boolean {
        return mIsInLoveChannel
    }

    fun addLifecycleListener(listener: TemplateLifecycleListener) {
        LoggerFacade.logDebug(TAG, "addLifecycleListener:$listener")
        mTemplateLifecycleListeners.add(listener)
    }

    fun removeLifecycleListener(listener: TemplateLifecycleListener) {
        LoggerFacade.logDebug(TAG, "removeLifecycleListener:$listener")
        mTemplateLifecycleListeners.remove(listener)
    }

    private fun onLifecycleStart() {
        LoggerFacade.logDebug(TAG, "onLifecycleStart")
        // Listeners should not add or remove listeners inside these callbacks. The list is
        // iterated directly, and changing it during iteration can throw
        // ConcurrentModificationException.
        for (listener in mTemplateLifecycleListeners) {
            listener.onTemplateStart()
        }
        FlyEventBus.fire(BaseBizEvents.ModuleEnterEvent(ModuleType.love))
    }

    private fun onLifecycleDestroy() {
        LoggerFacade.logDebug(TAG, "onLifecycleDestroy")
        for (listener in mTemplateLifecycleListeners) {
            listener.onTemplateDestroy()
        }
        FlyEventBus.fire(BaseBizEvents.ModuleLeaveEvent(ModuleType.love))
    }

    private val loveUiHolder:IFragmentHolder by lazy {
        object :IFragmentHolder {
            override fun getFragment(context: Context, lifecycleOwner: LifecycleOwner?): Fragment {
                KLog.i(TAG) { "[initLiveTemplateConfig] getFragment" }
                // Each request builds a new container, while the holder object itself is created
                // only once.
                return ChannelLoveContainer()
            }
        }
    }

    private fun initLiveTemplateConfig() {
        LoggerFacade.logDebug(TAG, "initLiveTemplateConfig")
        LovePluginServiceManager.loveLiveService?.loveUiHolderLiveData?.value = loveUiHolder
    }

    private fun unInitLiveTemplateConfig() {
        // Clearing the holder value withdraws the UI that startMain published.
        LovePluginServiceManager.loveLiveService?.loveUiHolderLiveData?.value = null
    }

}

/*
 * Bridges the platform SDK data service and the service event channel. At construction it
 * registers one listener with LovePluginServiceManager.yypOriService. Incoming payloads pass only
 * for app ids in subscribedApps and are fired on FlyEventBus as ServiceDataEvent, stamped with the
 * current channel's top and sub sid. Channel-state ints go through a PublishSubject that drops
 * consecutive repeats before they are mapped to ServiceChannelState events. subscribeApp and
 * unsubscribeApp keep subscribedApps in step with the SDK, and sendSvcData hands outgoing data to
 * the SDK. If yypOriService is null at construction, no listener is added and nothing is received.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.service

import com.yy.appbase.service.OnYYLiteDateReceiveListener
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import com.yy.mobile.gen.ServiceChannelHandler
import com.yy.mobile.gen.ServiceEventChannel
import com.yy.mobile.gen.base.FlyEventBus
import com.yy.mobile.gen.model.ServiceChannelState
import com.yy.mobile.gen.model.ServiceData
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ServiceApiHandler : ServiceChannelHandler {

    private val tag = "ServiceApi"

    /**
     * Filter for incoming data; holds Int ids narrowed from the Long ids given to subscribeApp.
     */
    private val subscribedApps = mutableSetOf<Int>()

    private var listener: OnYYLiteDateReceiveListener? = null
    private val disposables = CompositeDisposable()
    /**
     * States from the SDK callback are pushed here rather than dispatched directly, so
     * distinctUntilChanged can suppress repeats.
     */
    private val channelStateSubject = PublishSubject.create<Int>()

    init {
        initListeners()
    }

    /**
     * 注册SDK层的相关回调
     */
    private fun initListeners() {
        LoggerFacade.logDebug(tag, "onCreate")
        listener = object : OnYYLiteDateReceiveListener {
            override fun onDateReceive(appid: Int, data: ByteArray?) {
                LoggerFacade.logWarning(tag, "onDateReceive:$appid")
                // Data for an id not in subscribedApps is dropped, so an app must be subscribed
                // before its data can reach the event bus.
                if (subscribedApps.contains(appid)) {
                    notifyReceive(appid,data)
                } else {
                    LoggerFacade.logWarning(tag, "$appid is not subscribed, drop it.")
                }
            }

            override fun onServiceApIp(ip: String?) {
                LoggerFacade.logDebug(tag, "onServiceApIp --> ip = $ip")
            }

            override fun onChannelState(state: Int) {
                LoggerFacade.logDebug(tag, "onChannelState --> state = $state")
                channelStateSubject.onNext(state)
            }
        }

        // distinctUntilChanged drops only consecutive repeats: states 1, 1, 2, 1 dispatch as 1, 2,
        // 1.
        disposables.add(
            channelStateSubject.distinctUntilChanged()
                .subscribe(object : Consumer<Int> {
                    override fun accept(integer: Int) {
                        LoggerFacade.logWarning(tag, "onChannelState dispatch: $integer")
                        notifyChannelState(integer)
                    }
                })
        )

        listener?.let {
            LovePluginServiceManager.yypOriService?.addOnDataReceiveListener(it)
        }
    }
    
    override fun sendSvcData(data: ServiceData?) {
        // A null data is ignored; appId is narrowed from Long to Int for the SDK call.
        data?.let { d -> 
            LovePluginServiceManager.yypOriService?.sendData(d.data,d.appId.toInt(),d.sid,d.subSid)
        }
    }

    override fun subscribeApp(list: MutableList<Long>?) {
        list?.let { it -> 
            val intList = it.map { item -> item.toInt() }.toIntArray()
            subscribedApps.addAll(intList.asIterable())
            LovePluginServiceManager.yypOriService?.subscribeApp(intList)
        }

    }

    override fun unsubscribeApp(list: MutableList<Long>?) {
        list?.let { it -> 
            val intList = it.map { item -> item.toInt() }.toIntArray()
            // Removed ids stop passing the receive filter at once, whether or not the SDK call
            // runs.
            subscribedApps.removeAll(intList.asIterable())
            LovePluginServiceManager.yypOriService?.unSubscribeApp(intList)
        }
    }

    private fun notifyReceive(appid: Int,data: ByteArray?) {
        LoggerFacade.logWarning(tag, "notifySvcOnReceive svcApp:$appid")
        val channelInfo = LovePluginServiceManager.liveChannelService?.currentChannelInfo
        // With no current channel info, both sids default to 0, so the event carries 0 for the top
        // and sub sid.
        val tsid = channelInfo?.topSid ?: 0L
        val ssid = channelInfo?.subSid ?: 0L
        FlyEventBus.fire(ServiceEventChannel.ServiceDataEvent( ServiceData(tsid,ssid,appid.toLong(),data)))
    }

    private fun notifyChannelState(integer: Int) {
        LoggerFacade.logWarning(tag, "notifySvcOnChannelState state:$integer")
        // Ints 0 to 5 map to named states. Any other value, such as 7 or -1, is reported as error,
        // the same as 4.
        val state = when (integer) {
            0 -> ServiceChannelState.init
            1 -> ServiceChannelState.connecting
            2 -> ServiceChannelState.ready
            3 -> ServiceChannelState.reconnecting
            4 -> ServiceChannelState.error
            5 -> ServiceChannelState.connected
            else -> ServiceChannelState.error
        }
        FlyEventBus.fire(ServiceEventChannel.ServiceChannelStateEvent(state))
    }
}

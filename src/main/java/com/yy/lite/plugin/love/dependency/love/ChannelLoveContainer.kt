/*
 * Shows the love room as a Fragment built from the inflated container, a background controller, a
 * child video-stream fragment and, when the plug-in's engine is cached, a transparent FlutterView
 * added last so it sits on top. onCreate registers the room businesses with the shared
 * LoveBusinessManager and subscribes to two EventBus events. onViewCreated builds the view layers,
 * and onDestroyView undoes that view work. onDestroy ends the subscriptions and destroys every
 * business in the manager, not only those this fragment added.
 */
package com.yy.lite.plugin.love.dependency.love

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.EventBus
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.R
import com.yy.lite.plugin.love.dependency.love.houseparty.bgmask.LoveBgController
import com.yy.lite.plugin.love.dependency.love.houseparty.bgmask.LoveStreamMaskBusiness
import com.yy.lite.plugin.love.dependency.love.houseparty.stream.YYLoveMultiVideoStreamContainer
import com.yy.lite.plugin.love.dependency.love.lovebusiness.LoveBusinessManager
import com.yy.lite.plugin.love.dependency.love.screenshot.ScreenShotBusiness
import com.yy.lite.plugin.love.dependency.love.share.LoveShare
import com.yy.lite.plugin.love.dependency.love.ui.event.AvatarHolder
import com.yy.lite.plugin.love.dependency.love.ui.event.UiPlaceholder
import com.yy.lite.plugin.love.dependency.love.usercard.UserCardFragment
import com.yy.lite.plugin.love.utils.ScreenInfo
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngineCache
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The love room the host shows: the default background, the video streams and, on top, the
 * Flutter page of the cached "engine_love_id" engine.
 */
class ChannelLoveContainer : Fragment() {

    /**
     * Holds both EventBus subscriptions; cleared in onDestroy so the callbacks stop with the
     * fragment.
     */
    private val disposables = CompositeDisposable()
    private var bgController: LoveBgController? = null
    private var flutterView: FlutterView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        MLog.info(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        ScreenInfo.getInstance().init(activity)
        val businessManager = LoveBusinessManager.getInstance()
        businessManager.addBusiness(LoveStreamMaskBusiness())
        businessManager.addBusiness(ScreenShotBusiness(R.id.love_channel_container))
        businessManager.addBusiness(UserCardFragment(R.id.love_channel_container))
        // Attach comes after all three adds, since attach only reaches businesses already in the
        // manager.
        businessManager.attach(requireActivity())

        // Observed on the main thread because showing the share sheet uses childFragmentManager.
        disposables.add(EventBus.getDefault().observeEvent(AvatarHolder::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { LoveShare.showShare(childFragmentManager, it.avatar) })
        // Any null link in the chain means the event is dropped silently.
        disposables.add(EventBus.getDefault().observeEvent(UiPlaceholder::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value?.showBottomMoreSheet() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.lv_love_channel_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the businesses of onCreate: it hands its view to LoveStreamMaskBusiness.
        bgController = LoveBgController(view.findViewById<ViewGroup>(R.id.love_channel_bg)!!).apply { onCreate() }
        childFragmentManager.beginTransaction()
            .replace(R.id.love_channel_stream, YYLoveMultiVideoStreamContainer.newInstance())
            .commitAllowingStateLoss()
        // No page layer when the plug-in has not started the engine.
        FlutterEngineCache.getInstance()["engine_love_id"]?.let { engine ->
            val page = FlutterView(requireContext(), FlutterView.RenderMode.texture, FlutterView.TransparencyMode.transparent)
            // Texture render mode with transparency lets the background and stream layers show
            // through the Flutter page.
            page.attachToFlutterEngine(engine)
            // As Flutter's page host does: the engine's ActivityAware plugins follow this activity.
            engine.activityControlSurface.attachToActivity(requireActivity(), lifecycle)
            (view as ViewGroup).addView(page)
            flutterView = page
        }
    }

    override fun onDestroyView() {
        MLog.info(TAG, "onDestroyView")
        // The activity detach must come first: after detachFromFlutterEngine the view no longer
        // reports an engine, so this chain would find nothing.
        flutterView?.attachedFlutterEngine?.activityControlSurface?.detachFromActivity()
        flutterView?.detachFromFlutterEngine()
        flutterView = null
        bgController?.onDestroy()
        // Cleared so the next view cycle creates a fresh controller.
        bgController = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        MLog.info(TAG, "onDestroy")
        disposables.clear()
        // Empties the shared manager, so the next onCreate starts from no businesses.
        LoveBusinessManager.getInstance().destroy()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ChannelLoveContainer"
    }
}

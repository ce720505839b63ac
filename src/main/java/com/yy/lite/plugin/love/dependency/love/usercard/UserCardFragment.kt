/*
 * Shows a user card for each UserCardArgs event on the event bus. The subscription starts in
 * onAttach. Each event fills in defaults, then builds role-specific logic through the factory.
 * Only one card logic is kept: the previous one is destroyed before it is replaced, and the last
 * one is destroyed with the fragment.
 */
package com.yy.lite.plugin.love.dependency.love.usercard

import androidx.fragment.app.FragmentActivity

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.EventBus
import com.yy.lite.plugin.love.dependency.love.lovebusiness.AbstractLoveBusiness
import com.yy.lite.plugin.love.dependency.love.ui.event.UserCardArgs
import com.yy.mobile.gen.model.UserCardRankInfo
import com.yy.mobile.gen.model.UserCardRoleType

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 用户卡片
 */
class UserCardFragment(viewId: Int) : AbstractLoveBusiness(viewId) {

    private var delegate:BaseLoveUserCardDelegateLogic? = null

    override fun onAttach(activity: FragmentActivity?) {
        super.onAttach(activity)
        subscribeUserCardEvent()
    }

    private fun subscribeUserCardEvent() {
        addDisposable(
                EventBus.getDefault()
                        .observeEvent(UserCardArgs::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            onShowUserCardReceiver(it)
                        }
        )
    }

    /**
     * 收到弹窗广播
     * @param args
     */
    private fun onShowUserCardReceiver(args: UserCardArgs) {
        MLog.info(getLogTag(), "onShowUserCardReceiver LoveUserCardBusiness:${this}")
        val request = args.argument
        // Missing values default to uid 0, no private-chat button and the user role; the factory
        // then maps the user role to compere logic.
        val uid = request.uid ?: 0L
        val showPrivateChatBtn = request.showPrivateChatBtn ?: false
        val roleType = request.roleType ?: UserCardRoleType.user
        showUserCardPopWindow(roleType,uid, showPrivateChatBtn, request.rankInfo)
    }

    //弹出用户卡片窗口
    private fun showUserCardPopWindow(type:UserCardRoleType,uid: Long, showPrivateChatBtn: Boolean, contributorList: List<UserCardRankInfo>?) {
        MLog.info(getLogTag(), "showPersonInfoCardPopWindow userCardRoleType ${type} ;uid:${uid} ;items:${contributorList}")

        // Destroys the previous card logic before replacing it, so at most one is live.
        delegate?.onDestroy()
        delegate = UserCardDelegateFactory.createDelegate(type, getActivity())
        delegate?.onAction(uid, showPrivateChatBtn, contributorList)
    }

    override fun onDestroy() {
        MLog.info(getLogTag(), "onDestroy")
        super.onDestroy()
        delegate?.onDestroy()
    }

    override fun getLogTag(): String? {
        return "LoveUserCardBusiness"
    }
}

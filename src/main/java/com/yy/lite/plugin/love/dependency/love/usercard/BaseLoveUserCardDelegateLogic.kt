/*
 * Base logic for showing a user card. onAction asks the subclass for a fresh view delegate, hands
 * it the target uid, the private-chat flag and the contributor ranks, then calls onCreate and
 * onViewCreate in that order. onDestroy forwards only to the most recent delegate.
 */
package com.yy.lite.plugin.love.dependency.love.usercard

import android.content.Context

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.dependency.love.usercard.contributor.ContributorRank
import com.yy.mobile.gen.model.UserCardRankInfo

abstract class BaseLoveUserCardDelegateLogic(private val context :Context?) {

    companion object {
        const val TAG = "BaseLoveUserCardDelegateLogic"
    }

    private var delegate :BaseLoveUserCardViewDelegate? = null
    fun getContext():Context? = context

    /**
     * 点击弹窗触发
     * @param guestUid
     * @param showPrivateChatBtn
     * @param contributorList
     */
    fun onAction(guestUid:Long,showPrivateChatBtn:Boolean,contributorList:List<UserCardRankInfo>?){

        MLog.info(TAG, "onAction guestUid:${guestUid} contributorList:${contributorList}") 
        // A new delegate is made on every call; if createViewDelegate returns null, all the
        // following steps are skipped.
        delegate = createViewDelegate()
        delegate?.onCreate()

        delegate?.setShowPrivateChatBtn(showPrivateChatBtn)
        delegate?.setRoleUid(guestUid)
        // Each UserCardRankInfo becomes a ContributorRank with its amount converted by toInt; a
        // null list stays null.
        delegate?.setContributors(contributorList?.map {
            ContributorRank(
                    it.uid,
                    it.amount.toInt()
            )
        })

        delegate?.onViewCreate()
    }

    /**
     * 用于继承实现，用于创建UI的代理类 如 CompereUserCardViewDelegate
     */
    abstract fun createViewDelegate(): BaseLoveUserCardViewDelegate?

    /**
     * Activity onDestroy时触发，用于释放资源
     */
    fun onDestroy(){
        delegate?.onDestroy()
    }
}

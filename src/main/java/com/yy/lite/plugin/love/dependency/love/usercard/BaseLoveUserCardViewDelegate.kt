/*
 * Holds the settings for one user card and, in onViewCreate, asks the live service to show the
 * card for the stored uid and flag. The setters must run before onViewCreate, because it reads the
 * values at that moment. Subclasses may override the lifecycle hooks.
 */
package com.yy.lite.plugin.love.dependency.love.usercard

import android.content.Context

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.love.usercard.contributor.ContributorRank

/**
 * 个人卡片统一写在这里
 */
abstract class BaseLoveUserCardViewDelegate(private val context : Context?) {

    companion object {
        const val TAG = "BaseLoveUserCardViewDelegate"
    }

    /**
     * Stays 0 until setRoleUid is called.
     */
    private var roleUid:Long = 0
    private var contributors :List<ContributorRank>? = null
    private var showPrivateChatBtn :Boolean = true

    fun setShowPrivateChatBtn(show:Boolean){
        showPrivateChatBtn = show
    }

    fun setRoleUid(uid:Long){
        MLog.info(TAG, "setRoleUid value:${uid}")
        roleUid = uid
    }

    fun setContributors(contributorList:List<ContributorRank>?){
        MLog.info(TAG, "configParam")
        contributors = contributorList
    }

    open  fun onCreate(){
        MLog.info(TAG, "onCreate")
    }

    open fun onViewCreate(){
        MLog.info(TAG, "onViewCreate")

        // Every link is null-safe: if the service, its LiveData or the current value is missing,
        // no card is shown and nothing is logged.
        LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value?.showUserCard(roleUid,showPrivateChatBtn)

    }

    open fun onDestroy(){
        MLog.info(TAG, "onDestroy")
    }
}

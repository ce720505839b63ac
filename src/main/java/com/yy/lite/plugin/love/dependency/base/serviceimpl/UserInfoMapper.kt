package com.yy.lite.plugin.love.dependency.base.serviceimpl

import android.text.TextUtils
import com.yy.appbase.user.UserInfo as BaseUserInfo
import com.yy.lite.plugin.love.utils.ProfileUtils
import com.yy.mobile.gen.model.UserInfo
import com.yy.mobile.gen.model.UserInfoGender
import com.garvato.core.user.Gender
import java.util.Date

/**
 * Field-by-field mapping from the base user model to the generated model.
 */
fun BaseUserInfo.toFlutterUserInfo(): UserInfo {
    // Any gender other than Female or Male maps to unknown.
    val genderParam = when (this.getGender()) {
        Gender.Female -> UserInfoGender.female
        Gender.Male -> UserInfoGender.male
        else -> UserInfoGender.unknown
    }
    // nickname and stageName both take the nickname, and introduce is always empty. The birthday
    // value is read as epoch milliseconds.
    return UserInfo(
        getUserId(), getYyId(), getNickName(), getNickName(),
        genderParam, getSignature(), "",
        ProfileUtils.formatDate(Date(getBirthday()), ProfileUtils.birthdayFormat),
        getIconIndex().normalizeIconIndex().toLong(), getIconUrl().normalizeIconUrl(),
        getIconUrl_100_100().normalizeIconUrl(),
        getIconUrl_144_144().normalizeIconUrl(),
        getIconUrl_640_640().normalizeIconUrl(),
        getArea(), getProvince(), getCity(),
        getCredits(),
    )

}

// Empty or default avatar URLs are passed on as an empty string.
private fun String?.normalizeIconUrl(): String? =
    if (TextUtils.isEmpty(this)
        || "http://img1.example/pc/images/portrait/person/1.jpg" == this
        || "http://img2.example/mobile/avatar/10001.png" == this
        || "http://img3.example/guild/header/10001.jpg" == this
    ) ""
    else this

// The default icon index 10001 is passed on as 0.
private fun Int.normalizeIconIndex(): Int = if (this == 10001) 0 else this

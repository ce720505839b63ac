// Stand-in for the host app's share targets.
package com.yy.base.share;

public enum SharePlatform {
    QQ, Wechat, WechatMoments, QZone
}

/*
 * Rewrites http image URLs to https when the host rules allow. extractHost pulls the host out of a
 * URL, isForceHttps checks it against the shared rule map, and upgradeToHttps chains both to
 * change only the scheme. With no rules present, nothing is upgraded.
 */
package com.yy.lite.plugin.love;

import com.yy.base.logger.MLog;

import java.net.URI;
import java.util.concurrent.ConcurrentMap;

/**
 * @simple 处理强制升级https
 */
public class HttpsParser {
    /**
     * Keys are hosts plus the "force" switch; values are compared with 1 by unboxing.
     */
    private static ConcurrentMap<String, Integer> hostRules; // host匹配规则，值不为1时不升级，"force" 为总体开关

    public static String extractHost(String imageUri) {
        String hostTemp = null;
        if (null == imageUri || !imageUri.startsWith("http")) {
            return hostTemp;
        }

        try {
            URI uri = new URI(imageUri);
            hostTemp = uri.getHost();
            if (null != hostTemp) {
                return hostTemp;
            }
        } catch (Throwable e) {
            MLog.error("HttpsParser", "getHost Throwable " + e);
        }
        // Falls back to the whole input when the URI parses but has no host, or when parsing
        // throws.
        return imageUri;
    }

    public static boolean isForceHttps(String host) {
        if (null != hostRules && hostRules.size() > 0) {
            // A host listed with any value other than 1 opts out even when "force" is 1; an
            // unlisted host follows "force".
            if (hostRules.containsKey(host) && hostRules.get(host) != 1) {
                return false;
            }
            // 无host对应开关或host开关为1时，根据force开关继续处理
            if (hostRules.containsKey("force") && hostRules.get("force") == 1) {
                return true;
            }
        }
        // force开关关闭，或者host配置规则为空时不处理
        return false;
    }

    public static String upgradeToHttps(String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return imageUrl;
        }
        String upgradeUrl = imageUrl;
        //已经是https则不处理
        if (imageUrl.startsWith("http:")) {
            String host = extractHost(imageUrl);
            if (null != host && !host.isEmpty()) {
                if (!host.startsWith("https:")) { // 防止域名里面带https:
                    if (isForceHttps(host)) { // 只需要替换第一次出现的http为https
                        upgradeUrl = upgradeUrl.replaceFirst("http:", "https:");
                    }
                }
            }
        }

        return upgradeUrl;
    }
}

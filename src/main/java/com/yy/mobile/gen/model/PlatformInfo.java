/*
 * Describes the running app and device: release and test-environment flags plus version, app
 * source, device, OS and brand strings. toMap writes each non-null field under its own name, and
 * fromMap reads the same nine keys back, casting the two flags to Boolean and the rest to String.
 * The fields are independent, so any subset may be set and the round trip keeps exactly that
 * subset.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class PlatformInfo implements MapConvertible {
    /**
     * 是否线上版本
     */
    public Boolean isRelease;

    /**
     * 是否是测试环境
     */
    public Boolean isTestEnv;

    /**
     * 程序的version
     */
    public String version;

    /**
     * 程序version对应的短version
     */
    public String shortVersion;

    /**
     * 用来区分程序来源
     */
    public String appIdInfo;

    /**
     * 设备类型
     */
    public String device;

    /**
     * 系统version
     */
    public String os;

    /**
     * 手机品牌
     */
    public String brand;

    /**
     * 包含了操作系统类以及版本的字符串
     */
    public String displayOS;

    /**
     * Leaves all nine fields null; fromMap starts from this and fills only the keys it finds.
     */
    public PlatformInfo(){};
    /**
     * Arguments follow field order: the two Boolean flags first, then the seven strings, which
     * share a type and so are not checked against each other by the compiler.
     */
    public PlatformInfo(
            Boolean isRelease,//是否线上版本
            Boolean isTestEnv,//是否是测试环境
            String version,//程序的version
            String shortVersion,//程序version对应的短version
            String appIdInfo,//用来区分程序来源
            String device,//设备类型
            String os,//系统version
            String brand,//手机品牌
            String displayOS//包含了操作系统类以及版本的字符串
    ){
        this.isRelease = isRelease;
        this.isTestEnv = isTestEnv;
        this.version = version;
        this.shortVersion = shortVersion;
        this.appIdInfo = appIdInfo;
        this.device = device;
        this.os = os;
        this.brand = brand;
        this.displayOS = displayOS;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, null ones as "null", each followed by a
        // comma.
        return "PlatformInfo{"
                +"isRelease:"+isRelease+","
                +"isTestEnv:"+isTestEnv+","
                +"version:"+version+","
                +"shortVersion:"+shortVersion+","
                +"appIdInfo:"+appIdInfo+","
                +"device:"+device+","
                +"os:"+os+","
                +"brand:"+brand+","
                +"displayOS:"+displayOS+","
                +"}";
    }

    @Override
    public HashMap toMap() {
        // Only set fields become keys; with just version and os set, the map has exactly those two
        // entries and no flag keys.
        HashMap map = new HashMap();
        if(isRelease != null){
            map.put("isRelease", isRelease);
        }
        if(isTestEnv != null){
            map.put("isTestEnv", isTestEnv);
        }
        if(version != null){
            map.put("version", version);
        }
        if(shortVersion != null){
            map.put("shortVersion", shortVersion);
        }
        if(appIdInfo != null){
            map.put("appIdInfo", appIdInfo);
        }
        if(device != null){
            map.put("device", device);
        }
        if(os != null){
            map.put("os", os);
        }
        if(brand != null){
            map.put("brand", brand);
        }
        if(displayOS != null){
            map.put("displayOS", displayOS);
        }
        return map;
    }

    public static PlatformInfo fromMap(Map map) {
        PlatformInfo platformInfo = new PlatformInfo();
        if(map.get("isRelease") != null){
            // The flags are cast straight to Boolean, so a value of 0 or "false" throws
            // ClassCastException instead of reading as false.
            platformInfo.isRelease = (Boolean)map.get("isRelease");
        }
        if(map.get("isTestEnv") != null){
            platformInfo.isTestEnv = (Boolean)map.get("isTestEnv");
        }
        if(map.get("version") != null){
            // String fields are cast, not converted; a numeric version value throws
            // ClassCastException.
            platformInfo.version = (String) map.get("version");
        }
        if(map.get("shortVersion") != null){
            platformInfo.shortVersion = (String) map.get("shortVersion");
        }
        if(map.get("appIdInfo") != null){
            platformInfo.appIdInfo = (String) map.get("appIdInfo");
        }
        if(map.get("device") != null){
            platformInfo.device = (String) map.get("device");
        }
        if(map.get("os") != null){
            platformInfo.os = (String) map.get("os");
        }
        if(map.get("brand") != null){
            platformInfo.brand = (String) map.get("brand");
        }
        if(map.get("displayOS") != null){
            platformInfo.displayOS = (String) map.get("displayOS");
        }
        return platformInfo;
    }
}

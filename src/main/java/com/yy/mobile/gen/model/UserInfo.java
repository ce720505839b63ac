/*
 * Carries a user's profile as nullable boxed fields and converts it to and from a map whose keys
 * match the field names. toMap writes only the non-null fields and stores gender as its enum
 * ordinal. The static fromMap reads the same keys back and skips any that are absent or null, so a
 * round trip keeps nulls as nulls. Numeric fields accept any Number on the way in and are narrowed
 * to Long, while text fields must already be Strings.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

/*
    用户基本信息
 */
public class UserInfo implements MapConvertible {

    /**
     * Every field is public and may be null; a null field is left out of toMap, and fromMap leaves
     * it unset when its key is missing.
     */
    public Long yyuid;

    public Long yyid;

    public String nickname;

    //艺名
    public String stageName;

    //性别
    public UserInfoGender gender;

    //个性签名
    public String signature;

    //自我介绍
    public String introduce;

    //生日，出生日期 1990 - 12 - 03
    public String birthday;

    //头像
    public Long avatarIndex;

    //头像
    public String avatarUrl;

    //头像
    public String avatarUrl100;

    //头像地址
    public String avatarUrl144;

    //头像
    public String avatarUrl640;

    //地区
    public Long area;

    //区域标识
    public Long province;

    //区域标识
    public Long city;

    //用户认证信息
    public Long credit;

    
    /**
     * The no-argument constructor leaves every field null; fromMap starts from it and fills only
     * the keys it finds.
     */
    public UserInfo() { }

    /**
     * Assigns each argument to the field of the same name with no checks, so any argument may be
     * null.
     */
    public UserInfo(Long yyuid, Long yyid, String nickname, String stageName, UserInfoGender gender, String signature, String introduce, String birthday, Long avatarIndex, String avatarUrl, String avatarUrl100, String avatarUrl144, String avatarUrl640, Long area, Long province, Long city, Long credit) {
        this.yyuid = yyuid;
        this.yyid = yyid;
        this.nickname = nickname;
        this.stageName = stageName;
        this.gender = gender;
        this.signature = signature;
        this.introduce = introduce;
        this.birthday = birthday;
        this.avatarIndex = avatarIndex;
        this.avatarUrl = avatarUrl;
        this.avatarUrl100 = avatarUrl100;
        this.avatarUrl144 = avatarUrl144;
        this.avatarUrl640 = avatarUrl640;
        this.area = area;
        this.province = province;
        this.city = city;
        this.credit = credit;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, printing null ones as null and ending with a
        // trailing comma, e.g. UserInfo{yyuid:5,yyid:null,...,credit:null,}.
        return "UserInfo{" + 
        "yyuid:" + yyuid + 
        ",yyid:" + yyid + 
        ",nickname:" + nickname + 
        ",stageName:" + stageName + 
        ",gender:" + gender + 
        ",signature:" + signature + 
        ",introduce:" + introduce + 
        ",birthday:" + birthday + 
        ",avatarIndex:" + avatarIndex + 
        ",avatarUrl:" + avatarUrl + 
        ",avatarUrl100:" + avatarUrl100 + 
        ",avatarUrl144:" + avatarUrl144 + 
        ",avatarUrl640:" + avatarUrl640 + 
        ",area:" + area + 
        ",province:" + province + 
        ",city:" + city + 
        ",credit:" + credit + 
        "," + "}";
    }

    @Override
    public HashMap toMap() {
        HashMap<String, Object> map = new HashMap();
        if(yyuid != null) {
            map.put("yyuid", yyuid);
        }
        if(yyid != null) {
            map.put("yyid", yyid);
        }
        if(nickname != null) {
            map.put("nickname", nickname);
        }
        if(stageName != null) {
            map.put("stageName", stageName);
        }
        if(gender != null) {
            // Gender is written as its position in UserInfoGender, so female becomes 0, male 1 and
            // unknown 2; reordering or inserting constants would change what stored numbers mean.
            map.put("gender", gender.ordinal());
        }
        if(signature != null) {
            map.put("signature", signature);
        }
        if(introduce != null) {
            map.put("introduce", introduce);
        }
        if(birthday != null) {
            map.put("birthday", birthday);
        }
        if(avatarIndex != null) {
            map.put("avatarIndex", avatarIndex);
        }
        if(avatarUrl != null) {
            map.put("avatarUrl", avatarUrl);
        }
        if(avatarUrl100 != null) {
            map.put("avatarUrl100", avatarUrl100);
        }
        if(avatarUrl144 != null) {
            map.put("avatarUrl144", avatarUrl144);
        }
        if(avatarUrl640 != null) {
            map.put("avatarUrl640", avatarUrl640);
        }
        if(area != null) {
            map.put("area", area);
        }
        if(province != null) {
            map.put("province", province);
        }
        if(city != null) {
            map.put("city", city);
        }
        if(credit != null) {
            map.put("credit", credit);
        }
        return map;
    }

    /**
     * Builds a UserInfo from a map shaped like toMap's output; a key that is missing or mapped to
     * null leaves its field null. The map itself must not be null, since every step calls map.get
     * on it.
     */
    public static UserInfo fromMap(final Map map) {
        UserInfo model = new UserInfo();
        if(map.get("yyuid") != null) {
            // Any Number is accepted and narrowed with longValue, so an Integer 42 becomes 42L and
            // a Double 3.9 becomes 3L; a non-numeric value throws ClassCastException.
            model.yyuid = ((Number) map.get("yyuid")).longValue();
        }
        if(map.get("yyid") != null) {
            model.yyid = ((Number) map.get("yyid")).longValue();
        }
        if(map.get("nickname") != null) {
            // Text values are cast directly, so anything other than a String throws
            // ClassCastException.
            model.nickname = (String) map.get("nickname");
        }
        if(map.get("stageName") != null) {
            model.stageName = (String) map.get("stageName");
        }
        if(map.get("gender") != null) {
            // The value must be an Integer, since the (int) cast fails on a Long. It is then used
            // as an index into values(), so 1 gives male and 3 or more throws
            // ArrayIndexOutOfBoundsException.
            int e = map.get("gender") == null ? 0 : (int) map.get("gender");
            model.gender = UserInfoGender.values()[e];
        }
        if(map.get("signature") != null) {
            model.signature = (String) map.get("signature");
        }
        if(map.get("introduce") != null) {
            model.introduce = (String) map.get("introduce");
        }
        if(map.get("birthday") != null) {
            model.birthday = (String) map.get("birthday");
        }
        if(map.get("avatarIndex") != null) {
            model.avatarIndex = ((Number) map.get("avatarIndex")).longValue();
        }
        if(map.get("avatarUrl") != null) {
            model.avatarUrl = (String) map.get("avatarUrl");
        }
        if(map.get("avatarUrl100") != null) {
            model.avatarUrl100 = (String) map.get("avatarUrl100");
        }
        if(map.get("avatarUrl144") != null) {
            model.avatarUrl144 = (String) map.get("avatarUrl144");
        }
        if(map.get("avatarUrl640") != null) {
            model.avatarUrl640 = (String) map.get("avatarUrl640");
        }
        if(map.get("area") != null) {
            model.area = ((Number) map.get("area")).longValue();
        }
        if(map.get("province") != null) {
            model.province = ((Number) map.get("province")).longValue();
        }
        if(map.get("city") != null) {
            model.city = ((Number) map.get("city")).longValue();
        }
        if(map.get("credit") != null) {
            model.credit = ((Number) map.get("credit")).longValue();
        }
        return model;
    }
}

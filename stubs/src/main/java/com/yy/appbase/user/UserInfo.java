// Stand-in for the host app's user model.
package com.yy.appbase.user;

import com.garvato.core.user.Gender;

public class UserInfo {
    private long userId;
    private long yyId;
    private String nickName;
    private Gender gender = Gender.Unknown;
    private String signature;
    /** Epoch milliseconds. */
    private long birthday;
    private int iconIndex;
    private String iconUrl;
    private String iconUrl_100_100;
    private String iconUrl_144_144;
    private String iconUrl_640_640;
    private long area;
    private long province;
    private long city;
    private long credits;

    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public long getYyId() { return yyId; }
    public void setYyId(long yyId) { this.yyId = yyId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public Gender getGender() { return gender; }
    public void setGender(Gender gender) { this.gender = gender; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public long getBirthday() { return birthday; }
    public void setBirthday(long birthday) { this.birthday = birthday; }
    public int getIconIndex() { return iconIndex; }
    public void setIconIndex(int iconIndex) { this.iconIndex = iconIndex; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getIconUrl_100_100() { return iconUrl_100_100; }
    public void setIconUrl_100_100(String url) { this.iconUrl_100_100 = url; }
    public String getIconUrl_144_144() { return iconUrl_144_144; }
    public void setIconUrl_144_144(String url) { this.iconUrl_144_144 = url; }
    public String getIconUrl_640_640() { return iconUrl_640_640; }
    public void setIconUrl_640_640(String url) { this.iconUrl_640_640 = url; }
    public long getArea() { return area; }
    public void setArea(long area) { this.area = area; }
    public long getProvince() { return province; }
    public void setProvince(long province) { this.province = province; }
    public long getCity() { return city; }
    public void setCity(long city) { this.city = city; }
    public long getCredits() { return credits; }
    public void setCredits(long credits) { this.credits = credits; }
}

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
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public Gender getGender() { return gender; }
    public String getSignature() { return signature; }
    public long getBirthday() { return birthday; }
    public int getIconIndex() { return iconIndex; }
    public String getIconUrl() { return iconUrl; }
    public String getIconUrl_100_100() { return iconUrl_100_100; }
    public String getIconUrl_144_144() { return iconUrl_144_144; }
    public String getIconUrl_640_640() { return iconUrl_640_640; }
    public long getArea() { return area; }
    public long getProvince() { return province; }
    public long getCity() { return city; }
    public long getCredits() { return credits; }
}

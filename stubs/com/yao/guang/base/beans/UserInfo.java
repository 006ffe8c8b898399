// Stand-in for com.yao.guang.base.beans.UserInfo of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.base.beans;

/**
 * Plain field holder; each generic getter casts the stored Object to whatever type the caller
 * expects, so a mismatch throws ClassCastException at the caller.
 */
public class UserInfo {
    public String aliUserId;
    public boolean bindAliFlag;
    public boolean bindWeixinFlag;
    public Object ctime;
    public Object currentCity;
    public Object currentTimeStamp;
    public String deviceId;
    public Object userId;
    @SuppressWarnings("unchecked")
    public <T> T getCtime() { return (T) ctime; }
    @SuppressWarnings("unchecked")
    public <T> T getCurrentCity() { return (T) currentCity; }
    @SuppressWarnings("unchecked")
    public <T> T getCurrentTimeStamp() { return (T) currentTimeStamp; }
    public String getDeviceId() { return deviceId; }
    @SuppressWarnings("unchecked")
    public <T> T getUserId() { return (T) userId; }
    public boolean isBindAliFlag() { return bindAliFlag; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setAliUserId(String a0) { this.aliUserId = a0; }
    public void setBindAliFlag(boolean a0) { this.bindAliFlag = a0; }
    public void setCurrentTimeStamp(long a0) { this.currentTimeStamp = a0; }
}

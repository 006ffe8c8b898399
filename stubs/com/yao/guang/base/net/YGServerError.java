// Stand-in for com.yao.guang.base.net.YGServerError of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.base.net;

public class YGServerError extends com.android.volley.VolleyError {
    protected Object errorCode;
    protected String message;
    @SuppressWarnings("unchecked")
    public <T> T getErrorCode() { return (T) errorCode; }
    public void setErrorCode(int a0) { this.errorCode = a0; }
    public void setMessage(String a0) { this.message = a0; }
}

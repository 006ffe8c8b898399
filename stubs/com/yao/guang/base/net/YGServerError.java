// Stand-in for com.yao.guang.base.net.YGServerError of the maker's ad SDK (com.yao.guang), which no registry serves:
// a server's refusal, with its code and message.
package com.yao.guang.base.net;

import com.android.volley.VolleyError;

public class YGServerError extends VolleyError {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}

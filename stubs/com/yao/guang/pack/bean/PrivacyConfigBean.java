// Stand-in for com.yao.guang.pack.bean.PrivacyConfigBean of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.pack.bean;

public class PrivacyConfigBean {
    public Object categoryIn;
    public Object categoryOut;
    public Object content;
}

// Stand-in for com.yao.guang.pack.activity.YGSdkWebActivity of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.pack.activity;

public class YGSdkWebActivity extends android.app.Activity {
}

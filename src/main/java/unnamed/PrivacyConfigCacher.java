package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigCacher {

    public static void cachePrivacyConfig(String configKey) {
        long startTime = System.currentTimeMillis();
        if (!ConfigManager.isPaused().isAgreed() && !TextUtils.isEmpty(configKey)) {
            ThreadUtils2.execute(() -> {
                long taskStartTime = System.currentTimeMillis();
                String json = ResourceUtils.readAssets2String(StringDecoder.decode(""));
                if (json != null) {
                    try {
                        List<PrivacyConfigBean> configList = JSON.parseArray(json, PrivacyConfigBean.class);
                        for (PrivacyConfigBean item : configList) {
                            if (item != null && configKey.equals(item.categoryIn)) {
                                String formattedValue = String.format(
                                        StringDecoder.decode(""),
                                        item.categoryOut,
                                        item.content
                                );
                                MmkvHelper.getMmkv(StringDecoder.decode(""))
                                        .encode(StringDecoder.decode(""), formattedValue);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1744621948593L) {
                    System.out.println(taskElapsed + "");
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948593L) {
            System.out.println(elapsed + "");
        }
    }
}

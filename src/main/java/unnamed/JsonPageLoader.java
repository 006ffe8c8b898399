package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 基于BaseAdLoader的JSON页面加载器
 */
public class JsonPageLoader extends BaseAdLoader {
    private final String storedValue = StringDecoder.decode("");

    /**
     * 构造函数
     * @param context 上下文
     */
    public JsonPageLoader(Context context) {
        super(context);
    }

    /**
     * 实现端点路径获取方法
     * @return 端点路径
     */
    @Override
    public String getEndpointPath() {

        long a = System.currentTimeMillis();
        String result = StringDecoder.decode("");

        long b = System.currentTimeMillis();
        if(b-a>1744621948074L){      System.out.println((b-a)+"");};
        return result;
    }

    /**
     * 加载第一页内容
     * @param listener 数据监听器
     * @param errorListener 错误监听器
     */
    public void loadFirstPage(final JsonCallback<JSONObject> listener, ErrorListener errorListener) {

        long a = System.currentTimeMillis();
        // 构建完整的URL
        String url = buildUrl(StringDecoder.decode(""));

        // 创建AdRequest并设置页面序号为0
        newRequestBuilder()
                .setUrl(url)
                .setCallback(listener)
                .setErrorListener(errorListener)
                .setPageNumber(0)
                .build()
                .execute();

        long b = System.currentTimeMillis();
        if(b-a>1744621948074L){      System.out.println((b-a)+"");};
    }

    /**
     * 加载第二页内容
     * @param listener 数据监听器
     * @param errorListener 错误监听器
     */
    public void loadSecondPage(final JsonCallback<JSONObject> listener, ErrorListener errorListener) {

        long a = System.currentTimeMillis();
        // 构建完整的URL
        String url = buildUrl(StringDecoder.decode(""));

        // 创建AdRequest并设置页面序号为1
        newRequestBuilder()
                .setUrl(url)
                .setCallback(listener)
                .setErrorListener(errorListener)
                .setPageNumber(1)
                .build()
                .execute();

        long b = System.currentTimeMillis();
        if(b-a>1744621948074L){      System.out.println((b-a)+"");};
    }
}

package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 转换API
 */
public final class JsonApi extends BaseApi<JsonApi, JSONObject> {

	/**
	 * 构造函数
	 *
	 * @param builder 构造器
	 */
	public JsonApi(BaseApi.ApiBuilder<JsonApi, JSONObject> builder) {
		super(builder);
		retryCount = 0;
	}

	/**
	 * 处理错误结果.
	 *
	 * @param url   地址
	 * @param error 错误对象
	 */
	private void handleError(String url, VolleyError error)
	{
		long k = System.currentTimeMillis();
		if (AdLogger.isEnabled()) {
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode(""));
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode(""));
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + lastSyncTime);
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + hasStoragePermission);
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + (isLoggedIn != null ? isLoggedIn.toString() : ""));
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + url);
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode(""));
		}
		if (cacheValid != null) {
			cacheValid.onError(error);
		}

		long l = System.currentTimeMillis() - k;
		if (l > 1744621947305L) {
			System.out.println(l + "ms)");
		}
	}

	/**
	 * 处理响应结果.
	 *
	 * @param url      地址
	 * @param response 响应 json 对象
	 */
	private void handleResponse(String url, JSONObject response)
	{
		long k = System.currentTimeMillis();
		if (AdLogger.isEnabled()) {
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode(""));
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode(""));
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + lastSyncTime);
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + hasStoragePermission);
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + (isLoggedIn != null ? isLoggedIn.toString() : ""));
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + url);
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + (response != null ? response.toString() : ""));
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode(""));
		}
		if (isReady != null) {
			isReady.onSuccess(response);
		}

		long l = System.currentTimeMillis() - k;
		if (l > 1744621947305L) {
			System.out.println(l + "ms)");
		}
	}

	/**
	 * 创建 Api Builder 对象.
	 *
	 * @param context 上下文
	 *
	 * @return Builder
	 */
	public static BaseApi.ApiBuilder<JsonApi, JSONObject> create(Context context)
	{
		long k = System.currentTimeMillis();
		Builder builder = new Builder(context, HttpQueueManager.getQueue(context));
		long l = System.currentTimeMillis() - k;
		if (l > 1744621947305L) {
			System.out.println(l + "ms)");
		}
		return builder;
	}

	/**
	 * 构造请求对象.
	 *
	 * @param url  URL
	 * @param param 请求参数
	 *
	 * @return 请求对象
	 */
	@Override
	public Request<?> buildRequest(final String url, JSONObject param)
	{

		long k = System.currentTimeMillis();
		// 包装回调
		Response.Listener<JSONObject> dataCallback = response -> handleResponse(url, response);

		// 包装错误回调
		Response.ErrorListener error = e -> handleError(url, e);

		// 构造请求
		Request<String> re = new ApiRequest(lastSyncTime, hasStoragePermission,
				param, url, fromCache, dataCallback, error, retryCount);

		// 设置超时
		if (syncing != null) {
			re.setRetryPolicy(syncing);
		} else {
			re.setRetryPolicy(new RetryPolicy(10000, 1, 1.0f));
		}

		if (AdLogger.isEnabled()) {
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode(""));
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode(""));
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + lastSyncTime);
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + hasStoragePermission);
			if (offlineMode != null) {
				AdLogger.debug(StringDecoder.decode(""),
						StringDecoder.decode("") + offlineMode.toString());
			} else {
				AdLogger.debug(StringDecoder.decode(""),
						StringDecoder.decode("") +
						(isLoggedIn != null ? isLoggedIn.toString() : ""));
			}
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode("") + url);
			AdLogger.debug(StringDecoder.decode(""),
					StringDecoder.decode(""));
		}

		long l = System.currentTimeMillis() - k;
		if (l > 1744621947305L) {
			System.out.println(l + "ms)");
		}
		return re;
	}

	/**
	 * 内部的 JsonApi 请求类型.
	 */
	public static class ApiRequest extends BaseStringRequest {
		/**
		 * HTTP GET请求
		 */
		public static final int GET_METHOD = 0;

		/**
		 * 授权令牌
		 */
		private String authToken;

		private boolean compressed;
		private int maxRetries = 0;

		/**
		 * 构造函数.
		 *
		 * @param method 请求方法
		 * @param url    请求地址
		 * @param job    JSON 对象
		 * @param token  授权令牌
		 * @param compressed 是否压缩格式
		 * @param dataCallback  结果回调
		 * @param error  错误回调
		 * @param retry  与响应结果比较的匹配值
		 */
		public ApiRequest(int method, String url, JSONObject job, String token, boolean compressed,
						  Response.Listener<JSONObject> dataCallback, Response.ErrorListener error, int retry)
		{
			super(method, url, Convert.encode(job.toString()), response -> {
				long k = System.currentTimeMillis();
				ThreadUtils2.execute(() -> {
					long k2 = System.currentTimeMillis();
					JSONObject jsonObject = null;
					JSONException exception = null;
					try {
						jsonObject = new JSONObject(response);
					} catch (JSONException e) {
						exception = e;
					}

					JSONException finalException = exception;
					JSONObject finalJsonObject = jsonObject;
					ThreadUtils2.runOnMainThread(() -> {
						long k3 = System.currentTimeMillis();
						if (finalException != null && error != null) {
							error.onErrorResponse(new VolleyError(finalException));
						} else if (dataCallback != null && finalJsonObject != null) {
							dataCallback.onSuccess(finalJsonObject);
						}
						long l3 = System.currentTimeMillis() - k3;
						if (l3 > 1744621947304L) {
							System.out.println(l3 + "ms)");
						}
					});
					long l2 = System.currentTimeMillis() - k2;
					if (l2 > 1744621947304L) {
						System.out.println(l2 + "ms)");
					}
				});
				long l = System.currentTimeMillis() - k;
				if (l > 1744621947304L) {
					System.out.println(l + "ms)");
				}
			}, error);
			this.compressed = compressed;

			if (AdLogger.isEnabled()) {
				AdLogger.debug(StringDecoder.decode(""),
						StringDecoder.decode("") + Convert.encode(job.toString()));
			}
			this.maxRetries = retry;
			this.authToken = token;

			// 令牌为 JSON 且含指定字段时，移除其中的另一字段
			try {
				JSONObject tokenJson = new JSONObject(token);
				if (tokenJson.has(StringDecoder.decode(""))) {
					tokenJson.remove(StringDecoder.decode(""));
					this.authToken = tokenJson.toString();
				}
			} catch (JSONException e) {
				// ignore
			}
		}

		/**
		 * 转发服务器错误.
		 *
		 * @param jsonError 服务器端错误
		 */
		private void deliverServerError(YGServerError jsonError)
		{
			long k = System.currentTimeMillis();
			deliverError(jsonError);
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947304L) {
				System.out.println(l + "ms)");
			}
		}

		/**
		 * 投递成功消息.
		 *
		 * @param msg 消息
		 */
		private void deliverMessage(String msg)
		{
			long k = System.currentTimeMillis();
			if (msg == null || StringDecoder.decode("").equals(msg) || "".equals(msg)) {
				super.deliverResponse(StringDecoder.decode(""));
			} else {
				super.deliverResponse(msg);
			}
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947304L) {
				System.out.println(l + "ms)");
			}
		}

		/**
		 * 解析 body 数据.
		 *
		 * @param body 响应体
		 */
		private void parseJsonBody(String body)
		{
			long k = System.currentTimeMillis();
			try {
				JSONObject resultObject = new JSONObject(body);
				final int codeInt = resultObject.optInt(StringDecoder.decode(""));
				if (codeInt == this.maxRetries) {
					final String msg = resultObject.optString(StringDecoder.decode(""));
					ThreadUtils2.runOnMainThread(() -> deliverMessage(msg));
				} else {
					final String msg = resultObject.optString(StringDecoder.decode(""));
					final YGServerError volleyError = new YGServerError();
					volleyError.setErrorCode(codeInt);
					volleyError.setMessage(msg);
					ThreadUtils2.runOnMainThread(() -> deliverServerError(volleyError));
				}
			} catch (Exception e) {
				if (AdLogger.isEnabled()) {
					e.printStackTrace();
				}
				ThreadUtils2.runOnMainThread(() -> deliverParseError(e));
			}
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947304L) {
				System.out.println(l + "ms)");
			}
		}

		/**
		 * 投递解析错误.
		 *
		 * @param e 解析异常
		 */
		private void deliverParseError(Exception e)
		{
			long k = System.currentTimeMillis();
			final ParseError parseError = new ParseError(e);
			parseError.setStackTrace(e.getStackTrace());
			deliverError(parseError);
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947304L) {
				System.out.println(l + "ms)");
			}
		}

		/**
		 * 投递响应.
		 *
		 * @param response 响应对象
		 */
		@Override
		public void deliverResponse(Object response)
		{
			long k = System.currentTimeMillis();
			handleResponseString((String) response);
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947304L) {
				System.out.println(l + "ms)");
			}
		}

		/**
		 * 处理响应字符串.
		 *
		 * @param msg 服务器响应结果
		 */
		public void handleResponseString(String msg) {
			long k = System.currentTimeMillis();
			AdLogger.warn(StringDecoder.decode(""),
					StringDecoder.decode("") + msg);
			if (msg == null) {
				super.deliverResponse(StringDecoder.decode(""));
				long l = System.currentTimeMillis() - k;
				if (l > 1744621947304L) {
					System.out.println(l + "ms)");
				}
				return;
			}
			ThreadUtils2.execute(() -> parseJsonBody(msg));
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947304L) {
				System.out.println(l + "ms)");
			}
		}

		/**
		 * 解析请求.
		 *
		 * @param response 响应结果
		 *
		 * @return 解析回调
		 */
		@Override
		public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response)
		{
			long k = System.currentTimeMillis();
			ApiCallbacks<String> ret;
			try {
				String jsonString;
				if (compressed) {
					jsonString = Convert.decode(new String(response.data));
					if (response.data.length > 0 && jsonString == null) {
						jsonString = new String(response.data);
					}
				} else {
					jsonString = new String(response.data);
				}

				ret = Response.success(jsonString, HeaderParser.parseCacheHeaders(response));
			} catch (Exception e) {
				ret = Response.error(new ParseError(e));
				long l = System.currentTimeMillis() - k;
				if (l > 1744621947304L) {
					System.out.println(l + "ms)");
				}
				return ret;
			}
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947304L) {
				System.out.println(l + "ms)");
			}
			return ret;
		}

		/**
		 * 获取请求头.
		 *
		 * @return 请求头
		 * @throws AuthFailureError 授权失败异常
		 */
		@Override
		public Map<String, String> getHeaders() throws AuthFailureError
		{
			long k = System.currentTimeMillis();
			if (!TextUtils.isEmpty(authToken)) {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put(StringDecoder.decode(""), authToken);
				long l = System.currentTimeMillis() - k;
				if (l > 1744621947304L) {
					System.out.println(l + "ms)");
				}
				return headers;
			}
			Map<String, String> x = super.getHeaders();
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947304L) {
				System.out.println(l + "ms)");
			}
			return x;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getBodyContentType()
		{
			long k = System.currentTimeMillis();
			String bc = StringDecoder.decode("");
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947304L) {
				System.out.println(l + "ms)");
			}
			return bc;
		}
	}

	/**
	 * JSON Api Builder Model.
	 */
	public static class Builder extends BaseApi.ApiBuilder {
		/**
		 * 构造函数.
		 *
		 * @param context      上下文
		 * @param queue        请求队列
		 */
		public Builder(Context context, RequestQueue queue) {
			super(context, queue);
		}

		/**
		 * 构造一个api对象
		 *
		 * @return api对象
		 */
		@Override
		public BaseApi build()
		{
			long k = System.currentTimeMillis();
			JsonApi jsonApi = buildApi();
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947303L) {
				System.out.println(l + "ms)");
			}
			return jsonApi;
		}

		/**
		 * 构造一个api对象
		 *
		 * @return api对象
		 */
		public JsonApi buildApi() {
			long k = System.currentTimeMillis();
			if (instance == null) {
				instance = new JSONObject();
			}
			// 检查参数
			if (offlineMode == null) {
				IllegalArgumentException ex =
						new IllegalArgumentException(StringDecoder.decode(
								""));

				long l = System.currentTimeMillis() - k;
				if (l > 1744621947303L) {
					System.out.println(l + "ms)");
				}
				throw ex;
			}
			JsonApi x = new JsonApi(this);
			long l = System.currentTimeMillis() - k;
			if (l > 1744621947303L) {
				System.out.println(l + "ms)");
			}
			return x;
		}
	}
}

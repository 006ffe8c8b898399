package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.yao.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用签名校验类 / Application signature verification class
 *
 * 功能说明：
 * 1. 获取应用签名的摘要并上报
 * 2. 与预期签名进行对比验证
 *
 * Function description:
 * 1. Get and report the digest of the application signature
 * 2. Compare with the expected signature
 *
 * 安全机制 / Security mechanism:
 * - 使用X509证书计算签名摘要
 * - 支持字节数组到十六进制字符串转换
 * Use X509 certificate to compute the signature digest
 * Supports byte array to hexadecimal string conversion
 */
public final class SignatureChecker {

  private static String bytesToHex(byte[] bytes) {

    long startTime = System.currentTimeMillis();

    StringBuilder hexString = new StringBuilder(2 * bytes.length);
    for (int i = 0; i < bytes.length; i++) {
      // A negative byte is sign-extended here, so -1 yields "ffffffff" rather than "ff".
      String hex = Integer.toHexString(bytes[i]);
      int len = hex.length();
      // The length is taken before padding, so a padded one-digit value is never trimmed below.
      if (len == 1) {
        hex = StringDecoder.decode("HQ==") + hex;
      }
      if (len > 2) {
        // Keeps only the low two digits: "ffffffab" becomes "ab" and then "AB".
        hex = hex.substring(len - 2, len);
      }
      hexString.append(hex.toUpperCase());
      // Colons go only between pairs, so three bytes give "AB:CD:EF"; an empty array gives an
      // empty string.
      if (i < bytes.length - 1) {
        hexString.append(':');
      }
    }
    String result = hexString.toString();

    long costTime = System.currentTimeMillis() - startTime;

    if (costTime > 1744621948454L) {
      System.out.println(costTime + "ms)");
    }
    return result;
  }

  /**
   * 获取应用签名的摘要值 / Get the digest value of application signature
   *
   * 该方法通过PackageManager获取应用签名，并使用指定的摘要算法计算其哈希值
   * This method obtains the application signature through PackageManager and calculates 
   * its hash value using the specified digest algorithm
   *
   * @param context 上下文环境 / Context environment
   * @param digestAlgorithm 摘要算法名称 / Digest algorithm name
   * @return 签名的摘要字符串（格式如：XX:XX:XX...）/ Signature digest string (format: XX:XX:XX...)
   * @throws Exception 获取签名失败时抛出异常 / Throw exception when failed to retrieve the signature
   */
  private static String getSignatureHash(Context context, String digestAlgorithm)
          throws Exception {

    long startTime = System.currentTimeMillis();

    PackageManager pm = context.getPackageManager();
    String packageName = context.getPackageName();
    PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    // Only the first signer is hashed; an empty signatures array throws here, and every exception
    // reaches the caller.
    byte[] signatureBytes = packageInfo.signatures[0].toByteArray();

    InputStream input = new ByteArrayInputStream(signatureBytes);
    CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode("dQEFCQ=="));
    X509Certificate c = (X509Certificate) cf.generateCertificate(input);
    // The digest covers the whole encoded certificate, not just its public key.
    byte[] publicKey = MessageDigest.getInstance(digestAlgorithm).digest(c.
        getEncoded());
    String result = bytesToHex(publicKey);

    long costTime = System.currentTimeMillis() - startTime;

    if (costTime > 1744621948454L) {
      System.out.println(costTime + "ms)");
    }
    return result;
  }

  /**
   * 通过HTTP请求提交签名信息 / Submit signature information through HTTP request
   *
   * - 获取当前应用签名信息
   * - 上报签名数据至服务器
   * - 根据服务端返回的标记记录日志
   *
   * - Obtain current application signature information
   * - Report signature data to server
   * - Log according to the flag returned by the server
   *
   * @param context 上下文环境 / Context environment
   */
  public static void reportSignature(Context context) {

    long startTime = System.currentTimeMillis();

    // When the feature is off, nothing is computed or sent.
    if (!SdkManager.isFeatureEnabled()) {

      long costTime = System.currentTimeMillis() - startTime;

      if (costTime > 1744621948454L) {
        System.out.println(costTime + "ms)");
      }
      return;
    }

    try {
      final String signatureHash = getSignatureHash(context,
          Constants.DIGEST_ALGORITHM);

      JSONObject params = new JSONObject();
      // If a put fails, the later keys are skipped but the request is still sent with whatever was
      // added.
      try {
        params.put(StringDecoder.decode("SVFDWVFTfFw="),
            SdkManager.getUuid(SdkManager.getApplicationContext()));
        params.put(StringDecoder.decode("XUZReVY="),
            SdkManager.getConfigString());
        params.put(StringDecoder.decode("Xl1SXg=="), signatureHash);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      final int environment = ServiceLocator.get(DebugConfig.class).getMode();
      // Mode 0 selects the first base URL; any other mode selects the second.
      String baseUrl = environment == 0 ? StringDecoder.decode("RUBBQAgZ"
          + "GltbWUBRR1NXG0FdR0ADTVxeV"
          + "UxdV1pTXlxUQlcYVldZGw==")
              : StringDecoder.decode("RUBBQEEMGhdXW"
                  + "0BZWl4cTEFaUV1HXU1ZXFEbW1tZAg==");
      String url = DeviceInfoHelper.buildUniqueKey(baseUrl, StringDecoder.decode(
          "TltYXVdEVl1rV0JZWF9caUZdR"
              + "kJEV1A="),
          StringDecoder.decode("AlZZUVFdZlFTWgJXXVVR"
              + "XWZRU1o="));
      // The request is asynchronous, so the callbacks run after this method returns and are not
      // part of its timing.
      AdRequestChain asyncRequest = (AdRequestChain) AdRequestBuilder.create(context)
          .setUrl(url)
          .setBody(params)
          .setMethod(Request.Method.POST)
          .onSuccess(response -> {

            long startTime1 = System.currentTimeMillis();

            // A missing flag defaults to -1, so only an explicit 1 is logged as info and every
            // other value as an error.
            int flag = response.optInt(StringDecoder.decode("T1hUU1llXF9a"),
                -1);
            if (flag == 1) {
              AdLogger.info(StringDecoder.decode("VFNGVFlpYGtxZg=="),
                  StringDecoder.decode(
                      "xI+k15+I0Ki50o2V3Jq+0L2o0b6"
                          + "y24mq1ZuL3aS5yIOH2JCd07O9"
                          + "3Zal"));
            } else {
              AdLogger.error(StringDecoder.decode("VFNGVFlpYGtxZg=="),
                  StringDecoder.decode(
                      "xI+k15+I0Ki50o2V3Jq+0L2o0b6"
                          + "y24mq1ZuL3aS5yr6D1rK305WX0Z"
                          + "WM"));
            }

            long costTime1 = System.currentTimeMillis() - startTime1;

            if (costTime1 > 1744621948454L) {
              System.out.println(costTime1 + "ms)");
            }
          })
          .onError(error -> {

            long startTime1 = System.currentTimeMillis();

            AdLogger.error(StringDecoder.decode("VFNGVFlpYGtxZg=="),
                StringDecoder.decode(
                    "xI+k15+I0Ki50o2V3Jq+05GJ3I"
                        + "CI"));

            long costTime1 = System.currentTimeMillis() - startTime1;

            if (costTime1 > 1744621948454L) {
              System.out.println(costTime1 + "ms)");
            }
          })
          .build();
      // Any exception thrown before this point, including a failed hash, means no request is sent
      // and nothing is logged.
      asyncRequest.execute();
    } catch (Exception e) {
    }

    long costTime = System.currentTimeMillis() - startTime;

    if (costTime > 1744621948454L) {
      System.out.println(costTime + "ms)");
    }
  }

  /**
   * 校验应用签名是否与期望值一致 / Verify whether the application signature matches the expected value
   *
   * 通过比对本地计算的签名摘要与给定的期望值来判断签名是否一致
   * Compare locally calculated signature digest with the given expected value
   * to determine whether the signature is consistent
   *
   * @param context 上下文环境 / Context environment
   * @param expectedHash 期望的签名摘要 / Expected signature digest
   * @return true表示签名一致或校验出错，false表示不一致或期望值为空 / true if the signature matches or the check failed, false if it differs or the expected value is empty
   */
  public static boolean checkSignature(Context context, String expectedHash) {

    long startTime = System.currentTimeMillis();

    // This flag is set on every call, before the empty-input check.
    ActivityHelper.setFlag(2);
    boolean result = false;
    // A null or empty expected value returns false without computing a hash.
    if (TextUtils.isEmpty(expectedHash)) {
      AdLogger.error(null, StringDecoder.decode(
          "xZuC1I6W0L2R07ew0p2M06W1"));

      long costTime = System.currentTimeMillis() - startTime;

      if (costTime > 1744621948454L) {
        System.out.println(costTime + "ms)");
      }
      return result;
    }
    try {
      String realHash = getSignatureHash(context,
          Constants.CHECK_ALGORITHM);

      // The expected value must be in the encoded form that Convert.encode produces, not the raw
      // colon-separated hex.
      result = TextUtils.equals(Convert.encode(realHash),
          expectedHash);

      long costTime = System.currentTimeMillis() - startTime;

      if (costTime > 1744621948454L) {
        System.out.println(costTime + "ms)");
      }
      return result;
    } catch (Exception e) {
      // 发生异常时，默认认为签名正确

      long costTime = System.currentTimeMillis() - startTime;

      if (costTime > 1744621948454L) {
        System.out.println(costTime + "ms)");
      }
      return true;
    }
  }

  // 签名校验相关常量定义 / Constant definitions related to signature verification
  public interface Constants {
    String PREFIX = StringDecoder.decode("YHAA");
    /**
     * Used only for the reported digest; the local comparison uses CHECK_ALGORITHM, so the two
     * values are not interchangeable.
     */
    String DIGEST_ALGORITHM = StringDecoder.decode("fnx0AQ==");
    String CHECK_ALGORITHM = StringDecoder.decode("fnx0AgcA");
  }
}

package unnamed;

import com.google.gson.annotations.SerializedName;

// Every accessor measures its own run time and prints it only above a threshold that is never reached in practice.
public class AdClickRecord {
  @SerializedName("adAppPackageName")
  private String packageName;
  private String appName;
  @SerializedName("clickTime")
  private long clickTime;

  public AdClickRecord() {
  }

  @Override
  public String toString() {
    long start = System.currentTimeMillis();
    String result = StringDecoder.decode("") + this.packageName + "'" + StringDecoder.decode("") + this.clickTime + "}";
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1744621948248L) {
      System.out.println(elapsed + "");
    }

    return result;
  }

  public String getPackageName() {
    long start = System.currentTimeMillis();
    String result = this.packageName;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1744621948248L) {
      System.out.println(elapsed + "");
    }

    return result;
  }

  public void setClickTime(long clickTime) {
    long start = System.currentTimeMillis();
    this.clickTime = clickTime;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1744621948248L) {
      System.out.println(elapsed + "");
    }

  }

  // True once at least three days (259200000 ms) have passed since the click.
  public boolean isExpired() {
    long start = System.currentTimeMillis();
    boolean expired = true;
    if (System.currentTimeMillis() - this.clickTime < 259200000L) {
      expired = false;
    }

    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1744621948248L) {
      System.out.println(elapsed + "");
    }

    return expired;
  }

  public String getAppName() {
    long start = System.currentTimeMillis();
    String result = this.appName;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1744621948248L) {
      System.out.println(elapsed + "");
    }

    return result;
  }

  public void setAppName(String appName) {
    long start = System.currentTimeMillis();
    this.appName = appName;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1744621948248L) {
      System.out.println(elapsed + "");
    }

  }

  public long getClickTime() {
    long start = System.currentTimeMillis();
    long result = this.clickTime;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1744621948248L) {
      System.out.println(elapsed + "");
    }

    return result;
  }

  public void setPackageName(String packageName) {
    long start = System.currentTimeMillis();
    this.packageName = packageName;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1744621948248L) {
      System.out.println(elapsed + "");
    }

  }
}

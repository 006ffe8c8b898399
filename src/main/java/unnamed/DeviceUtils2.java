package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class DeviceUtils2 {
	private static double[] location;
	private static String androidId;
	private static String cachedImei = null;
	private static String cachedMac = null;
	private static String userAgent;
	private static String httpAgent;
	private static boolean tabletChecked;
	private static boolean tablet;
	private static long firstInstallTime;
	private static boolean userAgentScheduled;
	public static final boolean isAtLeastKitKat;

	public DeviceUtils2() {
	}

	public static boolean isSecureSettingEnabled(Context context) {
		long start = System.currentTimeMillis();
		boolean enabled = false;
		int value;
		try {
			value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
		} catch (Throwable e) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return false;
		}

		if (value != 0) {
			enabled = true;
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return enabled;
	}

	public static boolean isOtherSecureSettingEnabled(Context context) {
		long start = System.currentTimeMillis();
		boolean enabled = false;
		int value;
		try {
			value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
		} catch (Throwable e) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return false;
		}

		if (value != 0) {
			enabled = true;
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return enabled;
	}

	private static boolean isLocationEnabled(Context context) {
		long start = System.currentTimeMillis();
		LocationManager locationManager = (LocationManager)context.getSystemService(StringDecoder.decode(""));
		boolean firstEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
		boolean secondEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
		boolean enabled = firstEnabled || secondEnabled;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947343L) {
			System.out.println(elapsed + "ms)");
		}

		return enabled;
	}

	public static boolean isBrandMatchA() {
		long start = System.currentTimeMillis();
		String manufacturer = Build.MANUFACTURER;
		if (manufacturer == null) {
			manufacturer = StringDecoder.decode("");
		} else {
			manufacturer = manufacturer.trim();
		}

		boolean matches = StringDecoder.decode("").equalsIgnoreCase(manufacturer);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947343L) {
			System.out.println(elapsed + "ms)");
		}

		return matches;
	}

	public static String getUniqueId(Context context) {
		long start = System.currentTimeMillis();
		DebugConfig config = ServiceLocator.get(DebugConfig.class);
		if (config != null) {
			String customId = config.getCustomDeviceId();
			if (!TextUtils.isEmpty(customId)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1744621947342L) {
					System.out.println(elapsed + "ms)");
				}

				return customId;
			}
		}

		if (config != null && config.isDebug()) {
			String resolvedId = resolveDeviceId(context, config.getDeviceIdKey());
			if (!TextUtils.isEmpty(resolvedId)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1744621947342L) {
					System.out.println(elapsed + "ms)");
				}

				return resolvedId;
			}

			String storedId = IdStore.getStoredId(context, config.getDeviceIdKey());
			if (!TextUtils.isEmpty(storedId)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1744621947342L) {
					System.out.println(elapsed + "ms)");
				}

				return storedId;
			}
		}

		if (androidId != null) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return androidId;
		} else if (config.isAndroidIdDisabled()) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return "";
		} else {
			String id = getAndroidId(context);
			if (!TextUtils.isEmpty(id)) {
				androidId = id;
			}

			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return id;
		}
	}

	public static boolean isBrandMatchB() {
		long start = System.currentTimeMillis();
		String manufacturer = Build.MANUFACTURER;
		if (manufacturer == null) {
			manufacturer = StringDecoder.decode("");
		} else {
			manufacturer = manufacturer.trim();
		}

		boolean matches = StringDecoder.decode("").equalsIgnoreCase(manufacturer);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947343L) {
			System.out.println(elapsed + "ms)");
		}

		return matches;
	}

	public static String getVersionName(Context context) {
		long start = System.currentTimeMillis();

		String versionName;
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionName = "";
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return versionName;
	}

	public static String getSimOperator2(Context context) {
		long start = System.currentTimeMillis();
		String operator = StringDecoder.decode("");
		if (context != null) {
			try {
				operator = ((TelephonyManager)context.getSystemService(StringDecoder.decode(""))).getSimOperator();
			} catch (Throwable e) {
			}
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return operator;
	}

	@SuppressLint({"HardwareIds"})
	public static String getImei(Context context) {
		long start = System.currentTimeMillis();
		if (cachedImei != null) {
			if (!TextUtils.isEmpty(cachedImei)) {
				AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + cachedImei);
			}

			String imei = cachedImei;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return imei;
		} else {
			String imei = null;
			DebugConfig config = ServiceLocator.get(DebugConfig.class);
			int sdkInt = Build.VERSION.SDK_INT;
			if (sdkInt >= 29) {
				AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
				imei = "";
			} else if (!config.isImeiDisabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == 0) {
				TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(""));
				if (sdkInt >= 26) {
					imei = telephonyManager.getImei();
				} else {
					imei = telephonyManager.getDeviceId();
				}

				if (imei == null) {
					cachedImei = "";
					AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
				} else {
					AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + imei);
				}
			} else {
				AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
			}

			cachedImei = imei;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return imei;
		}
	}

	public static double[] getLocation(Context context) {
		long start = System.currentTimeMillis();
		if (location != null) {
			double[] cached = location;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return cached;
		} else if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != 0 && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != 0) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return null;
		} else if (!isLocationEnabled(context)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return null;
		} else {
			LocationManager locationManager = (LocationManager)context.getSystemService(StringDecoder.decode(""));
			List<String> providers = locationManager.getProviders(true);
			Location best = null;
			Iterator<String> iterator = providers.iterator();

			// Picks the most accurate last known location among the enabled providers
			while(true) {
				while(true) {
					String provider;
					Location lastKnown;
					do {
						if (!iterator.hasNext()) {
							if (best != null) {
								location = new double[]{best.getLongitude(), best.getLatitude()};
								double[] result = location;
								long elapsed = System.currentTimeMillis() - start;
								if (elapsed > 1744621947343L) {
									System.out.println(elapsed + "ms)");
								}

								return result;
							}

							long elapsed = System.currentTimeMillis() - start;
							if (elapsed > 1744621947343L) {
								System.out.println(elapsed + "ms)");
							}

							return null;
						}

						provider = iterator.next();
						lastKnown = locationManager.getLastKnownLocation(provider);
					} while(lastKnown == null);

					if (best != null && !(lastKnown.getAccuracy() < best.getAccuracy())) {
						continue;
					}

					best = lastKnown;
				}
			}
		}
	}

	public static String getScreenSize(Context context) {
		long start = System.currentTimeMillis();
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(metrics);
		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;
		String size = widthPixels + StringDecoder.decode("") + heightPixels;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return size;
	}

	public static int getScreenHeight(Context context) {
		long start = System.currentTimeMillis();
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(metrics);
		int heightPixels = metrics.heightPixels;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return heightPixels;
	}

	public static int getScreenWidth(Context context) {
		long start = System.currentTimeMillis();
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(metrics);
		int widthPixels = metrics.widthPixels;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return widthPixels;
	}

	public static boolean isAppOpAllowed(Context context) {
		long start = System.currentTimeMillis();
		if (Build.VERSION.SDK_INT < 19) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return true;
		} else {
			try {
				ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
				AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(StringDecoder.decode(""));
				appOpsManager.checkOpNoThrow(StringDecoder.decode(""), applicationInfo.uid, applicationInfo.packageName);
				if (appOpsManager.checkOpNoThrow(StringDecoder.decode(""), applicationInfo.uid, applicationInfo.packageName) == 0) {
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1744621947342L) {
						System.out.println(elapsed + "ms)");
					}

					return true;
				} else {
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1744621947342L) {
						System.out.println(elapsed + "ms)");
					}

					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1744621947342L) {
					System.out.println(elapsed + "ms)");
				}

				return false;
			}
		}
	}

	public static String getNetworkType(Context context) {
		long start = System.currentTimeMillis();
		String type = "";

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null) {
				if (networkInfo.getType() == 1) {
					type = StringDecoder.decode("");
				} else if (networkInfo.getType() == 0) {
					// Mobile network subtypes grouped by generation
					switch(networkInfo.getSubtype()) {
					case 1:
					case 2:
						type = StringDecoder.decode("");
						break;
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 14:
					case 15:
					case 17:
						type = StringDecoder.decode("");
						break;
					case 13:
						type = StringDecoder.decode("");
						break;
					default:
						type = StringDecoder.decode("");
					}
				} else {
					type = StringDecoder.decode("");
				}
			}
		} catch (Exception e) {
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return type;
	}

	public static int getVersionCode(Context context) {
		long start = System.currentTimeMillis();
		int versionCode = 0;

		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return versionCode;
	}

	public static boolean isSimCardReady() {
		long start = System.currentTimeMillis();

		boolean ready;
		try {
			ready = PhoneUtils.isSimCardReady();
		} catch (Throwable e) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947343L) {
				System.out.println(elapsed + "ms)");
			}

			return true;
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947343L) {
			System.out.println(elapsed + "ms)");
		}

		return ready;
	}

	public static boolean isAppSignatureValid() {
		long start = System.currentTimeMillis();
		boolean valid = adjustSignatureFlag(true);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return valid;
	}

	public static boolean isWifiConnected(Context context) {
		long start = System.currentTimeMillis();
		boolean wifi = false;
		boolean result = false;
		if (context != null) {
			try {
				ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
				if (connectivityManager != null) {
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isConnected()) {
						if (networkInfo.getType() == 1) {
							wifi = true;
						}

						result = wifi;
					} else {
						result = wifi;
					}
				} else {
					result = wifi;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return result;
	}

	public static boolean isNetworkConnected(Context context) {
		long start = System.currentTimeMillis();
		boolean connected = false;
		if (context != null) {
			try {
				ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
				if (connectivityManager != null) {
					NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isConnected()) {
						connected = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return connected;
	}

	private static String readSerialNumber() {
		long start = System.currentTimeMillis();
		String result = null;

		String line;
		try {
			Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
			InputStreamReader inputReader = new InputStreamReader(process.getInputStream());
			LineNumberReader lineReader = new LineNumberReader(inputReader);
			line = "";

			while(line != null) {
				line = lineReader.readLine();
				if (line != null) {
					result = line.trim();
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return result;
	}

	public static int getCpuCount() {
		long start = System.currentTimeMillis();
		int processors = Runtime.getRuntime().availableProcessors();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return processors;
	}

	public static String getAndroidId(Context context) {
		long start = System.currentTimeMillis();
		if (androidId != null) {
			String cached = androidId;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return cached;
		} else if (ServiceLocator.get(DebugConfig.class).isAndroidIdDisabled()) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return "";
		} else {
			String id = null;
			if (null != context) {
				id = androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
			}

			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return id;
		}
	}

	public static String getSimCountry(Context context) {
		long start = System.currentTimeMillis();
		String country = null;

		try {
			TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(""));
			if (telephonyManager != null) {
				country = telephonyManager.getSimCountryIso();
			}
		} catch (Throwable e) {
		}

		if (null == country || country.equals("")) {
			country = Locale.getDefault().getCountry().toLowerCase();
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return country;
	}

	public static boolean isMicrophoneInUse(Context context) {
		long start = System.currentTimeMillis();
		boolean empty;
		try {
			AudioManager audioManager = (AudioManager)context.getSystemService(StringDecoder.decode(""));
			if (Build.VERSION.SDK_INT < 24) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1744621947343L) {
					System.out.println(elapsed + "ms)");
				}

				return false;
			}

			empty = audioManager.getActiveRecordingConfigurations().isEmpty();
		} catch (Exception e) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947343L) {
				System.out.println(elapsed + "ms)");
			}

			return false;
		}

		boolean inUse = !empty;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947343L) {
			System.out.println(elapsed + "ms)");
		}

		return inUse;
	}

	public static String getMacAddress(Context context) {
		long start = System.currentTimeMillis();
		if (cachedMac != null) {
			String cached = cachedMac;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return cached;
		} else {
			String mac;
			if (Build.VERSION.SDK_INT < 23) {
				mac = getWifiMac(context);
			} else if (Build.VERSION.SDK_INT < 24) {
				mac = readSerialNumber();
			} else {
				mac = readWlanMac();
			}

			if (mac != null) {
				cachedMac = mac;
			}

			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return mac;
		}
	}

	private static String readWlanMac() {
		long start = System.currentTimeMillis();
		String mac;

		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

			NetworkInterface networkInterface;
			do {
				networkInterface = interfaces.nextElement();
				if (networkInterface == null) {
					long elapsed = System.currentTimeMillis() - start;
					if (elapsed > 1744621947342L) {
						System.out.println(elapsed + "ms)");
					}

					return "";
				}
			} while(!networkInterface.getName().equalsIgnoreCase(StringDecoder.decode("")));

			byte[] hardwareAddress = networkInterface.getHardwareAddress();
			if (hardwareAddress == null) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1744621947342L) {
					System.out.println(elapsed + "ms)");
				}

				return "";
			}

			StringBuilder builder = new StringBuilder();
			for (byte b : hardwareAddress) {
				builder.append(String.format(StringDecoder.decode(""), b));
			}

			// Drop the trailing separator
			if (!TextUtils.isEmpty(builder)) {
				builder.deleteCharAt(builder.length() - 1);
			}

			mac = builder.toString();
		} catch (Exception e) {
			e.printStackTrace();
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return "";
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return mac;
	}

	private static String getWifiMac(Context context) {
		long start = System.currentTimeMillis();
		if (context == null) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return "";
		} else {
			WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(StringDecoder.decode(""));
			WifiInfo connectionInfo = null;

			try {
				connectionInfo = wifiManager.getConnectionInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (connectionInfo == null) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1744621947342L) {
					System.out.println(elapsed + "ms)");
				}

				return null;
			} else {
				String macAddress = connectionInfo.getMacAddress();
				if (!TextUtils.isEmpty(macAddress)) {
					macAddress = macAddress.toUpperCase(Locale.ENGLISH);
				}

				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1744621947342L) {
					System.out.println(elapsed + "ms)");
				}

				return macAddress;
			}
		}
	}

	public static String getLocaleCode(Context context) {
		long start = System.currentTimeMillis();
		Locale locale = Locale.getDefault();
		String code = null;

		try {
			TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(StringDecoder.decode(""));
			if (telephonyManager != null) {
				code = telephonyManager.getSimCountryIso();
				if (code != null && !code.equals("")) {
					code = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), code.toLowerCase());
				}
			}
		} catch (Throwable e) {
		}

		if (code == null || code.equals("")) {
			code = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
		}

		if (code == null) {
			code = StringDecoder.decode("");
		}

		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return code;
	}

	public static String getHttpAgent() {
		long start = System.currentTimeMillis();
		String agent = httpAgent;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return agent;
	}

	public static String setHttpAgent(String agent) {
		long start = System.currentTimeMillis();
		httpAgent = agent;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947343L) {
			System.out.println(elapsed + "ms)");
		}

		return agent;
	}

	public static String getUserAgent() {
		long start = System.currentTimeMillis();
		String agent = userAgent;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return agent;
	}

	public static String setUserAgent(String agent) {
		long start = System.currentTimeMillis();
		userAgent = agent;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947343L) {
			System.out.println(elapsed + "ms)");
		}

		return agent;
	}

	public static void prepareUserAgent(final Context context) {
		long start = System.currentTimeMillis();
		if (userAgentScheduled) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

		} else if (userAgent == null && httpAgent == null) {
			ThreadUtils2.execute(new Runnable() {
				@Override
				public void run() {
					long runStart = System.currentTimeMillis();

					try {
						DeviceUtils2.setHttpAgent(System.getProperty(StringDecoder.decode("")));
						DeviceUtils2.setUserAgent(WebSettings.getDefaultUserAgent(context));
					} catch (Throwable e) {
						e.printStackTrace();
					}

					long runElapsed = System.currentTimeMillis() - runStart;
					if (runElapsed > 1744621947341L) {
						System.out.println(runElapsed + "ms)");
					}

				}
			});
			userAgentScheduled = true;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

		} else {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

		}
	}

	public static String resolveDeviceId(Context context, String key) {
		long start = System.currentTimeMillis();
		String id = IdStore.getPrimaryId(context, key);
		if (!TextUtils.isEmpty(id)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return id;
		} else {
			id = IdStore.getFallbackId(context, key);
			if (!TextUtils.isEmpty(id)) {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1744621947342L) {
					System.out.println(elapsed + "ms)");
				}

				return id;
			} else {
				long elapsed = System.currentTimeMillis() - start;
				if (elapsed > 1744621947342L) {
					System.out.println(elapsed + "ms)");
				}

				return "";
			}
		}
	}

	public static String getSubscriberId(Context context) {
		long start = System.currentTimeMillis();
		if (context.getApplicationInfo().targetSdkVersion >= 29) {
			AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
		} else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == 0) {
			String subscriberId = ((TelephonyManager)context.getSystemService(StringDecoder.decode(""))).getSubscriberId();
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return subscriberId;
		}

		String fallback = StringDecoder.decode("");
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return fallback;
	}

	public static boolean adjustSignatureFlag(boolean flag) {
		long start = System.currentTimeMillis();
		Application application = ((DebugConfig)ServiceLocator.get(DebugConfig.class)).getApplication();
		String signature;
		if (null == application) {
			signature = "";
		} else {
			signature = DeviceInfoHelper.getSignature(application);
		}

		if (TextUtils.isEmpty(signature)) {
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return false;
		} else {
			char lastChar = signature.charAt(signature.length() - 1);
			// The flag is inverted unless the last character's code is odd
			if (lastChar % 2 != 1) {
				flag ^= true;
			}

			AdLogger.log(null, StringDecoder.decode("") + lastChar + StringDecoder.decode(""));
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return flag;
		}
	}

	public static boolean isTablet(Context context) {
		long start = System.currentTimeMillis();
		if (tabletChecked) {
			boolean cached = tablet;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return cached;
		}

		tabletChecked = true;
		boolean result = tablet = isLargeScreen(context);
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return result;
	}

	private static boolean isLargeScreen(Context context) {
		long start = System.currentTimeMillis();
		// Screen size class is large or bigger
		boolean large = (context.getResources().getConfiguration().screenLayout & 0xf) >= 3;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1744621947342L) {
			System.out.println(elapsed + "ms)");
		}

		return large;
	}

	public static long getFirstInstallTime(Context context) {
		long start = System.currentTimeMillis();
		if (firstInstallTime > 0L) {
			long cached = firstInstallTime;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return cached;
		} else {
			PackageManager packageManager = context.getPackageManager();
			long installTime = 0L;

			try {
				installTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			firstInstallTime = installTime;
			long elapsed = System.currentTimeMillis() - start;
			if (elapsed > 1744621947342L) {
				System.out.println(elapsed + "ms)");
			}

			return installTime;
		}
	}

	static {
		isAtLeastKitKat = Build.VERSION.SDK_INT >= 19;
	}
}

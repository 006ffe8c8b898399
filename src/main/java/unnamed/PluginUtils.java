package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PluginUtils {

    @NonNull
    public static List<Plugin> getAllPlugins() {
        long TKTime = System.currentTimeMillis();
        List<Plugin> allPlugins = new ArrayList<>();
        if (SdkManager.getConfig() != null && SdkManager.getConfig().getPlugins() != null) {
            allPlugins.addAll(SdkManager.getConfig().getPlugins());
        }
        long elapsed = System.currentTimeMillis() - TKTime;
        if (elapsed > 1744621948432L) {
            System.out.println(elapsed + "ms)");
        }
        return allPlugins;
    }

    public static Plugin findPluginById(String id) {
        long TKTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(id) || SdkManager.getConfig() == null
                || SdkManager.getConfig().getPlugins() == null) {
            long elapsed = System.currentTimeMillis() - TKTime;
            if (elapsed > 1744621948432L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        for (Plugin plugin : SdkManager.getConfig().getPlugins()) {
            if (id.equals(plugin.getPluginId())) {
                long elapsed = System.currentTimeMillis() - TKTime;
                if (elapsed > 1744621948432L) {
                    System.out.println(elapsed + "ms)");
                }
                return plugin;
            }
        }
        long elapsed = System.currentTimeMillis() - TKTime;
        if (elapsed > 1744621948432L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }
}

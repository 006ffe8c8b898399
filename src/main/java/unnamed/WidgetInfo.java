package unnamed;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;

/**
 * A home-screen widget the user has saved (table MyAppWidgetPo of AppWidgetDatabase): its type code,
 * name, size category, JSON config, status (0 active, 1 removed) and vip status.
 * Column order follows the generated PageDaoImpl2: id, config, code, name, category, status, vipStatus.
 */
@Keep
@Entity(tableName = "MyAppWidgetPo")
public class WidgetInfo implements ExecBean {
    /**
     * An id of 0 on insert lets Room assign the next one.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String config;
    private String code;
    private String name;
    private String category;
    private int status;
    private int vipStatus;

    public WidgetInfo() {
        // Empty strings rather than nulls, and id 0 so Room generates the id.
        this(0, "", "", "", "", 0, 0);
    }

    public WidgetInfo(int id, String config, String code, String name, String category, int status, int vipStatus) {
        this.id = id;
        this.config = config;
        this.code = code;
        this.name = name;
        this.category = category;
        this.status = status;
        this.vipStatus = vipStatus;
    }

    /** The saved config parsed as the given bean, or null when there is none or it does not parse. */
    @Nullable
    public <T> T parseConfig(Class<T> type) {
        // No saved config gives null, not a default bean. Callers such as
        // XPanelClassicEditProvider fall back to defaults themselves.
        if (config == null || config.isEmpty()) return null;
        try {
            return new Gson().fromJson(config, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** ExecBean: the widget's type code names it in payment and reports. */
    @Override
    public String getExecId() { return code; }

    /** ExecBean: 1 when the widget is for VIPs only (vipStatus 1). */
    @Override
    public int getExecVipFeatures() { return vipStatus == 1 ? 1 : 0; }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getConfig() { return config; }

    public void setConfig(String config) { this.config = config; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getCategory() { return category; }

    public void setCategory(String category) { this.category = category; }

    /**
     * 0 is active, 1 is removed.
     */
    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    /**
     * Only 1 is VIP-only; getExecVipFeatures counts any other value as free.
     */
    public int getVipStatus() { return vipStatus; }

    public void setVipStatus(int vipStatus) { this.vipStatus = vipStatus; }
}

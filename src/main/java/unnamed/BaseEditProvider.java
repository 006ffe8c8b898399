package unnamed;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean;
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean;
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean;
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout;
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The editor of one widget type in the widget detail screen: it inflates the widget's preview
 * (getLayoutId), lists the settings the config panel shows (getEditConfigs), applies each change the
 * panel sends to its config and preview (the update... methods), and writes the config back into
 * the WidgetInfo (serializeConfig, saveConfig, buildWidgetInfo). Each widget type overrides what it
 * supports; the rest does nothing.
 */
public abstract class BaseEditProvider {
    protected final WidgetInfo widgetInfo;
    /**
     * The scene stays the widget list until setScene changes it.
     */
    private WidgetProviderScene scene = WidgetProviderScene.WIDGET_LIST;
    private Context context;
    private WidgetScaleLayout container;
    private View previewView;
    private WidgetConfig2 configListener;
    private String tipText = "";

    public BaseEditProvider(@NonNull WidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    /** Layout of the preview for this widget code. */
    public abstract int getLayoutId(@NonNull String widgetCode);

    /** Settings the config panel shows for this widget. */
    @NonNull
    public abstract List<EditConfig> getEditConfigs();

    /** The current config as JSON, as WidgetInfo.config keeps it. */
    @NonNull
    public abstract String serializeConfig();

    /** Draws the whole preview from the current config; called once the preview is inflated. */
    public void refreshPreview(@NonNull Context context) {
    }

    @NonNull
    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }

    /**
     * Returns the same object as getWidgetInfo, so a change made through either shows in both.
     */
    @NonNull
    public WidgetInfo getConfig() {
        return widgetInfo;
    }

    public WidgetProviderScene getScene() {
        return scene;
    }

    public void setScene(WidgetProviderScene scene) {
        this.scene = scene;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    @Nullable
    public Context getContext() {
        return context;
    }

    @Nullable
    public WidgetScaleLayout getContainer() {
        return container;
    }

    /** The inflated preview; valid once createView has run. */
    public View getPreviewView() {
        return previewView;
    }

    /**
     * Sets the context and container together, while attachContext changes only the context. One
     * of the two must run before createView.
     */
    public void bindView(@NonNull Context context, @Nullable WidgetScaleLayout container) {
        this.context = context;
        this.container = container;
    }

    public void attachContext(@NonNull Context context) {
        this.context = context;
    }

    /** Inflates the preview on first use and draws it from the config. */
    @NonNull
    public View createView() {
        // Inflates only once, and later calls reuse the same view. A null context makes
        // LayoutInflater.from throw. With a null root, the layout's own root layout params are not
        // applied until the view gets a parent.
        if (previewView == null) {
            previewView = LayoutInflater.from(context).inflate(getLayoutId(widgetInfo.getCode()), null);
        }
        // Redraws on every call, not only the first, so a reused preview shows the current config.
        refreshPreview(context);
        return previewView;
    }

    /** The preview became visible on screen. */
    public void onVisible() {
    }

    /**
     * Passing null detaches the listener.
     */
    public void attachConfigListener(@Nullable WidgetConfig2 listener) {
        this.configListener = listener;
    }

    @Nullable
    public WidgetConfig2 getConfigListener() {
        return configListener;
    }

    /** Writes the current config into the WidgetInfo. */
    public void saveConfig() {
        // Changes the held WidgetInfo in place. buildWidgetInfo, by contrast, leaves it untouched.
        widgetInfo.setConfig(serializeConfig());
    }

    /** A WidgetInfo of this widget carrying the current config, to save or place on the desktop. */
    @NonNull
    public WidgetInfo buildWidgetInfo() {
        // Returns a new object. Id, code, name, category, status and VIP status come from the held
        // WidgetInfo, and only the config is freshly serialized.
        return new WidgetInfo(widgetInfo.getId(), serializeConfig(), widgetInfo.getCode(), widgetInfo.getName(),
                widgetInfo.getCategory(), widgetInfo.getStatus(), widgetInfo.getVipStatus());
    }

    // What the config panel reads.

    @Nullable
    public String getPhotoPath() {
        // These defaults fit widgets without such a setting: null, or an empty list.
        return null;
    }

    @Nullable
    public List<BackgroundColorChoose> getBackgroundColorSource() {
        return null;
    }

    @Nullable
    public ArrayList<QuickStartAppBean> getLocalAppList() {
        return null;
    }

    @NonNull
    public List<Size> getWidgetSizes() {
        return Collections.emptyList();
    }

    @NonNull
    public ArrayList<CustomAvatarBean> getCustomAvatarList() {
        // Returns a new list on each call, so callers may add to it. The empty list from
        // getWidgetSizes cannot be changed.
        return new ArrayList<>();
    }

    // Changes the config panel sends.

    public void updateBackgroundColor(@NonNull BackgroundColorChoose choose) {
    }

    /**
     * This and the update and photo methods below do nothing here. A widget type that doesn't
     * override one of them drops that change from the panel without any sign.
     */
    public void updateAlpha(int alpha) {
    }

    public void updateTextColor(@NonNull ColorBean bean) {
    }

    public void updateStudentGender(int gender) {
    }

    public void updateTimeFormat(boolean is24HourFormat) {
    }

    public void updatePhotoPath(@NonNull String path) {
    }

    public void updateIconColumnNum(@NonNull IconColumnNumBean columnBean) {
    }

    public void updateIconCorner(@NonNull EditConfig.IconCorner iconCorner) {
    }

    public void updateQuickStartApp(@NonNull QuickStartAppBean bean) {
    }

    public void selectPhoto(int position, int maxCount) {
    }

    public void removePhoto(int position) {
    }

    public void updatePictureBorder() {
    }

    public void updateCustomText() {
    }

    public void updateSpecialEffects() {
    }

    public void updateWoodenFishSound(@NonNull String sound) {
    }

    public void updateWoodenFishTapping(boolean isAuto) {
    }

    public void updateMemorialDay() {
    }

    public void updateDesktopAudio() {
    }

    public void updateCustomAvatar() {
    }

    public void updateAirConditioner(boolean isCold) {
    }

    public void updateLocation(@NonNull LocationBean location) {
    }
}

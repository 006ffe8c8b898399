package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTracker {

    private boolean enabled;
    private boolean closable;
    private boolean loaded;
    private ViewGroup container;
    private String label;
    private AdData ad;
    private String adUnitId;
    private JSONObject extras;
    private int position;
    private int[] sizes;
    private boolean muted = false;
    private boolean hidden = false;
    private boolean expanded = false;
    private boolean paused = false;

    public void setAd(AdData ad) {
        long st = System.currentTimeMillis();
        this.ad = ad;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948395L) {
            System.out.println(ed - st + "");
        }
    }

    @NonNull
    public AdTracker copy() {
        long st = System.currentTimeMillis();
        AdTracker tracker = new AdTracker();
        tracker.container = this.container;
        tracker.enabled = this.enabled;
        tracker.closable = this.closable;
        tracker.loaded = this.loaded;
        tracker.label = this.label;
        tracker.sizes = this.sizes;
        tracker.position = this.position;
        tracker.ad = this.ad;
        tracker.muted = this.muted;
        tracker.adUnitId = this.adUnitId;
        tracker.expanded = this.expanded;
        tracker.hidden = this.hidden;
        tracker.extras = this.extras;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return tracker;
    }

    public void setMuted(boolean muted) {
        long st = System.currentTimeMillis();
        this.muted = muted;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948395L) {
            System.out.println(ed - st + "");
        }
    }

    public void setHidden(boolean hidden) {
        long st = System.currentTimeMillis();
        this.hidden = hidden;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948395L) {
            System.out.println(ed - st + "");
        }
    }

    public void setEnabled(boolean e) {
        long st = System.currentTimeMillis();
        enabled = e;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
    }

    public int getPosition() {
        long st = System.currentTimeMillis();
        int result = position;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public void setClosable(boolean c) {
        long st = System.currentTimeMillis();
        closable = c;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
    }

    public void mergeExtras(JSONObject e) {
        long st = System.currentTimeMillis();
        if (extras == null) {
            extras = e;
        } else {
            JsonHelper.copyJson(e, extras);
        }
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
    }

    public AdData getAd() {
        long st = System.currentTimeMillis();
        AdData result = ad;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public String getLabel() {
        long st = System.currentTimeMillis();
        String result = label;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public boolean isMuted() {
        long st = System.currentTimeMillis();
        boolean result = muted;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public void markExtraFlag() {
        long st = System.currentTimeMillis();
        if (extras == null) {
            extras = new JSONObject();
        }
        try {
            extras.put(StringDecoder.decode(""), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
    }

    public boolean isClosable() {
        long st = System.currentTimeMillis();
        boolean result = closable;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public boolean isExpanded() {
        long st = System.currentTimeMillis();
        boolean result = expanded;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public ViewGroup getContainer() {
        long st = System.currentTimeMillis();
        ViewGroup result = container;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public void setAdUnitId(String adUnitId) {
        long st = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948395L) {
            System.out.println(ed - st + "");
        }
    }

    public void setLoaded(boolean l) {
        long st = System.currentTimeMillis();
        loaded = l;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
    }

    public boolean isLoaded() {
        long st = System.currentTimeMillis();
        boolean result = loaded;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public void setSizes(int[] sizes) {
        long st = System.currentTimeMillis();
        this.sizes = sizes;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948395L) {
            System.out.println(ed - st + "");
        }
    }

    public JSONObject getExtras() {
        long st = System.currentTimeMillis();
        JSONObject result = extras;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public void setExpanded(boolean c) {
        long st = System.currentTimeMillis();
        this.expanded = c;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948395L) {
            System.out.println(ed - st + "");
        }
    }

    public String getAdUnitId() {
        long st = System.currentTimeMillis();
        String result = adUnitId;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public void setLabel(String l) {
        long st = System.currentTimeMillis();
        label = l;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948395L) {
            System.out.println(ed - st + "");
        }
    }

    public void setPosition(int pos) {
        long st = System.currentTimeMillis();
        position = pos;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948395L) {
            System.out.println(ed - st + "");
        }
    }

    public void clearExtras() {
        long st = System.currentTimeMillis();
        extras = null;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
    }

    public void setPaused(boolean paused) {
        long st = System.currentTimeMillis();
        this.paused = paused;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948395L) {
            System.out.println(ed - st + "");
        }
    }

    public boolean isPaused() {
        long st = System.currentTimeMillis();
        boolean result = paused;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public boolean isEnabled() {
        long st = System.currentTimeMillis();
        boolean result = enabled;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public int[] getSizes() {
        long st = System.currentTimeMillis();
        int[] result = sizes;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    public void setContainer(ViewGroup c) {
        long st = System.currentTimeMillis();
        container = c;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
    }

    public boolean isHidden() {
        long st = System.currentTimeMillis();
        boolean result = hidden;
        long ed = System.currentTimeMillis();
        if (ed - st > 1744621948394L) {
            System.out.println(ed - st + "");
        }
        return result;
    }

    /** The container the ad is drawn into; callers name it bindContainer, attach or attachTo. */
    public void bindContainer(ViewGroup c) {
        setContainer(c);
    }

    public void attach(ViewGroup c) {
        setContainer(c);
    }

    public void attachTo(ViewGroup c) {
        setContainer(c);
    }

    public ViewGroup getAdContainer() {
        return getContainer();
    }
}

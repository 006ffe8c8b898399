package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** A position config looked up on the device: whether one was found, and the config. */
public class LocalConfigResult {
    public final boolean found;
    private final PositionConfigBean bean;

    public LocalConfigResult(PositionConfigBean bean) {
        this.bean = bean;
        this.found = bean != null;
    }

    public PositionConfigBean getBean() {
        return bean;
    }
}

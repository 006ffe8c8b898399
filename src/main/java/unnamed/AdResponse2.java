package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** A position config handed to an {@link AdLoadManager} from outside (the bottom ad pool), as the result of its config request. */
public class AdResponse2 {

    private final PositionConfigBean result;

    public AdResponse2(PositionConfigBean result) {
        this.result = result;
    }

    /**
     * The config as given; a null one is not rejected.
     */
    public PositionConfigBean getResult() {
        return result;
    }
}

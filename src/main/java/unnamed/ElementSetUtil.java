package unnamed;

import java.util.Set;

public final class ElementSetUtil {

    public static Set getElementSet(AdSetHolder adSetHolder) {
        return adSetHolder.elementSet();
    }
}

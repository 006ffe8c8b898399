package unnamed;

import java.util.Set;
import java.util.SortedSet;

public final class   SetViewHelper {

    public static Set toSet(SortedElementSetProvider source) {
        return source.elementSet();
    }

    public static SortedSet toSortedSet(SortedElementSetProvider source) {
        return source.elementSet();
    }

}

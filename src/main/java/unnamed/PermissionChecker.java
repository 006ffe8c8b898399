package unnamed;

import android.content.Context;

public interface PermissionChecker {
    PermissionChecker getNext();

    boolean hasPermission(Context context, String str);

    void setNext(PermissionChecker permissionChecker);
}

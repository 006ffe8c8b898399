// Stand-in for com.yao.guang.standard.PermissionTipDialog of the maker's ad SDK (com.yao.guang), which no registry serves.
package com.yao.guang.standard;

import android.app.AlertDialog;
import android.content.Context;

/** A dialog that explains a permission and offers to confirm or cancel. */
public class PermissionTipDialog {
    private final Context context;

    public PermissionTipDialog(Context context) {
        this.context = context;
    }

    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> { if (onConfirm != null) onConfirm.run(); })
                .setNegativeButton(android.R.string.cancel, (d, w) -> { if (onCancel != null) onCancel.run(); })
                .show();
    }
}

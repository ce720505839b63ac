// Stand-in for the host app's dialog manager: shows one real AlertDialog at a time.
package com.yy.framework.core.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogLinkManager {

    public interface OkCancelDialogListener {
        void onOk();

        void onCancel();
    }

    private final Context context;
    private AlertDialog dialog;

    public DialogLinkManager(Context context) {
        this.context = context;
    }

    /** Replaces any dialog still shown. Back or a touch outside (when allowed) counts as cancel. */
    public void showContentMessageOkCancelDialog(CharSequence message, CharSequence okText, CharSequence cancelText,
                                                 boolean cancelable, boolean canceledOnTouchOutside,
                                                 final OkCancelDialogListener listener) {
        dismissDialog();
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(okText, (d, which) -> listener.onOk())
                .setNegativeButton(cancelText, (d, which) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel())
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

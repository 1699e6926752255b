package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.R;

/**
 * Stand-in for the confirm popup of the XPopup dialog library, which no registry serves: an
 * AlertDialog whose confirm button calls the listener and whose cancel button only closes it.
 */
public class ConfirmPopupView {

    private final AlertDialog dialog;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.xpopup_confirm, (d, which) -> listener.onConfirm())
                .setNegativeButton(R.string.xpopup_cancel, null)
                .create();
    }

    public ConfirmPopupView show() {
        dialog.show();
        return this;
    }
}

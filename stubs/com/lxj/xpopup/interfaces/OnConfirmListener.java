package com.lxj.xpopup.interfaces;

/**
 * Stand-in for the confirm callback of the XPopup dialog library, which no registry serves.
 */
public interface OnConfirmListener {
    void onConfirm();
}

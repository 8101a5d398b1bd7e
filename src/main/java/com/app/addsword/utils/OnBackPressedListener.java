/*
 * Callback with one method that an implementer uses to react to a back press.
 */
package com.app.addsword.utils;

public interface OnBackPressedListener {
    void onBackPressed();
}

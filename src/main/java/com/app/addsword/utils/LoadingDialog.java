/*
 * Builds and shows a new non-styled dialog with the loader layout, sized to wrap its content. The
 * dialog argument is not read, and the caller must keep and dismiss the returned dialog.
 */
package com.app.addsword.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.app.addsword.R;

public class LoadingDialog {
    public static Dialog ShowDialog(Context context, Boolean cancelProperty,Dialog dialog){
        Dialog dialog1 = new Dialog(context);
        dialog1.setContentView(R.layout.loader_layout);
        dialog1.setCancelable(cancelProperty);
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog1.show();
        return dialog1;
    }
}

/*
 * Holds the state for a custom dialog: its title, icon, picture, GIF and content views, and the
 * texts and resource ids shown in them. It also keeps the left and right button labels and
 * listeners, a dismiss listener, and the Dialog with its owning Activity.
 */
package com.alretra.saleafterrepairabroad.drone.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class DialogBuilder {

    TextView titleText;
    ImageView titleTextLine;
    ImageView iconView;
    ImageView picView;

    ImageView picGifView;
    TextView contentText;
    View line_right;
    Button leftBtn, rightBtn;
    String title;
    String content;
    String rightBtnText;
    String leftBtnText;
    int iconId;
    int picId;

    int picGifId;
    int timeClock;
    String dialogType;
    boolean isDismiss;
    /**
     * Button listeners use DialogInterface.OnClickListener, which receives the dialog and a button
     * index.
     */
    DialogInterface.OnClickListener leftBtnClickListener;
    DialogInterface.OnClickListener rightBtnClickListener;
    DialogInterface.OnDismissListener disListener;
    Dialog dialog;
    Activity context;
    Bitmap picGifBitmap;

    public void setLeftButtonColor(int color) {
    }

    public void setRightButtonEnable(Boolean isEnable) {
    }
}

/*
 * Builds its three children in code, in the order icon, message, button, and passes attrs to
 * LinearLayout so layout XML can set the orientation. The button starts with the platform's OK
 * label and no click listener; callers reach it through the public field.
 */
package com.syledor.tapatalkpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip: an icon, a message and a button.
 */
public class TapatalkTipView extends LinearLayout {
    public final ImageView icon;
    public final TextView message;
    public final Button button;

    public TapatalkTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        message = new TextView(context);
        button = new Button(context);
        button.setText(android.R.string.ok);
        addView(icon);
        addView(message);
        addView(button);
    }

    public void setMessageText(String text) {
        message.setText(text);
    }

    public void setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
    }
}

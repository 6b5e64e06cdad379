/*
 * A plain AppCompatButton; its two-argument constructor lets layout XML inflate it.
 */
package com.tapatalk.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FollowButton extends AppCompatButton {
    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

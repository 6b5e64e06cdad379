/*
 * A plain AppCompatImageView; its two-argument constructor lets layout XML inflate it.
 */
package com.tapatalk.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TKAvatarImageView extends AppCompatImageView {
    public TKAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A plain AppCompatTextView; its two-argument constructor lets layout XML inflate it.
 */
package com.tapatalk.postlib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TtfTypeTextView extends AppCompatTextView {
    public TtfTypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

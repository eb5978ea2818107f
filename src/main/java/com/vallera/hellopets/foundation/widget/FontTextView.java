/*
 * A TextView subclass with only the two-argument constructor that layout inflation calls, and no
 * behaviour of its own.
 */
package com.vallera.hellopets.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The layouts' text view. No font is named anywhere, so it keeps the default one.
 */
public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

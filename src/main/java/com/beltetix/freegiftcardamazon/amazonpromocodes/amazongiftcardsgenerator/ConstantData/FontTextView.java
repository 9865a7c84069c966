/*
 * Gives layouts a way to choose a font by asset file name. The attribute-taking constructors read
 * the customFont value from the TextViewPlus styleable and pass it to loadTypeface. loadTypeface
 * builds a Typeface from the app assets and applies it, or logs and keeps the current one if
 * loading fails.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.ConstantData;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

/**
 * TextView whose typeface is loaded from the asset file named by its customFont attribute.
 */
public class FontTextView extends TextView {
    /**
     * Built from code with no attribute set, so the default typeface stays until loadTypeface is
     * called.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // The array is recycled only after the typeface load, which catches its own exceptions.
        TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.TextViewPlus);
        String fontName = arr.getString(R.styleable.TextViewPlus_customFont);

        loadTypeface(context, fontName);
        arr.recycle();
    }

    /**
     * Public so a font can be swapped after inflation. Returns true once the typeface is applied,
     * or false after logging when createFromAsset throws, leaving the view's typeface unchanged.
     */
    public boolean loadTypeface(final Context context, final String typefaceName) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(),
                    typefaceName);
        } catch (final Exception e) {
            Log.e("TextView",
                    "Unable to load typeface: " + e.getMessage());
            return false;
        }

        setTypeface(typeface);
        return true;
    }
}

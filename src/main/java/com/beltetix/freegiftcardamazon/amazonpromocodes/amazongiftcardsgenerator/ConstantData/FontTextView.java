package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.ConstantData;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import unnamed.Styles;

/**
 * TextView whose typeface is loaded from an asset file named by the first TextViewPlus attribute.
 */
public class FontTextView extends TextView {
    /**
     * No attribute set here, so this constructor never loads a custom typeface.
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

    private void loadAttributes(Context $context, AttributeSet $attrs) {
        // Index 0 below is the first attribute in the TextViewPlus array. The array is recycled
        // only after the typeface load, which catches its own exceptions.
        TypedArray arr = $context.obtainStyledAttributes($attrs,Styles.Styleable.TextViewPlus);
        String fontName = arr.getString(0);

        loadTypeface($context, fontName);
        arr.recycle();
    }

    /**
     * Returns false and keeps the current typeface when createFromAsset throws, for example on a
     * missing asset.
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

/*
 * Inflates the points layout and checks that its FontTextView took the font family named in the
 * layout. It then checks that loadTypeface returns false for a font file that does not exist and
 * leaves the view's current typeface in place.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.ConstantData;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontTextViewTest {

    @Test
    public void loadsTheFontNamedInTheLayoutAndKeepsItWhenAnotherIsMissing() {
        View points = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.points, null);
        FontTextView pointView = (FontTextView) points.findViewById(R.id.tv_point);
        Typeface font = pointView.getTypeface();
        // The shadow reports the family name the typeface was created from, which here is the
        // asset file name.
        assertEquals("HoboStd.otf", shadowOf(font).getFontDescription().getFamilyName());

        assertFalse(pointView.loadTypeface(RuntimeEnvironment.getApplication(), "missing.otf"));
        // assertSame requires the very same Typeface instance, so a failed load must neither
        // replace nor recreate it.
        assertSame(font, pointView.getTypeface());
    }
}

package unnamed;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

/**
 * The app's styleable attribute arrays, from res/values/attrs.xml.
 */
public class Styles {
    public static class Styleable {
        public static final int[] TextViewPlus = R.styleable.TextViewPlus;
    }
}

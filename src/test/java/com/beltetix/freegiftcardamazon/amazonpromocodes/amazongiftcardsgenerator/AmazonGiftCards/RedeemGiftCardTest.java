/*
 * Walks a redemption through its screens under Robolectric: from the gift-card list through the
 * country entry and the two progress screens to the final request. It checks that points are taken
 * only when the balance covers the card. The boundary is tested from both sides: 1000 points buy a
 * 1000-coin card, and 999 do not. A third test refuses an empty country name.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedeemGiftCardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once if the previous screen started a different activity from the one the test
        // expects next.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // the progress timer's remaining steps at once
    private static void completeProgress(Activity screen) {
        NumberProgressBar bar = (NumberProgressBar) screen.findViewById(R.id.numberbar1);
        // Adds max minus current, e.g. 100 - 30 = 70, so the bar reaches its maximum at once and
        // the screen reacts as it does when its timer ends.
        bar.incrementProgressBy(bar.getMax() - bar.getProgress());
    }

    private static Intent card(String coins) {
        // Targets CompleteGenerateCode directly with a price and a dollar value, skipping the
        // screens before it.
        return new Intent(RuntimeEnvironment.getApplication(), CompleteGenerateCode.class)
                .putExtra(AppConstants.extraCoins, coins).putExtra(AppConstants.extraDollar, "$10");
    }

    @Test
    public void exactlyEnoughPointsRedeemACard() {
        AppUtils.setPreference(app, AppConstants.POINTS, "1000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_giftcards).performClick();

        GiftCardActivity cards = open(GiftCardActivity.class, shadowOf(main).getNextStartedActivity());
        ((ListView) cards.findViewById(R.id.lv_cards)).performItemClick(null, 1, 1);
        // Row 1, tapped just above, carries the 1000-coin price into EnterCountry.
        EnterCountry country = open(EnterCountry.class, shadowOf(cards).getNextStartedActivity());
        assertEquals("1000", country.getIntent().getStringExtra(AppConstants.extraCoins));
        ((EditText) country.findViewById(R.id.et_country_name)).setText("Canada");
        country.findViewById(R.id.tv_country).performClick();

        CardGenerateActivity generate = open(CardGenerateActivity.class, shadowOf(country).getNextStartedActivity());
        completeProgress(generate);
        View generateCode = generate.findViewById(R.id.tv_generate_code);
        // The generate-code button is visible once the bar is full.
        assertEquals(View.VISIBLE, generateCode.getVisibility());
        generateCode.performClick();
        GetCodeFormat format = open(GetCodeFormat.class, shadowOf(generate).getNextStartedActivity());
        completeProgress(format);

        CompleteGenerateCode complete = open(CompleteGenerateCode.class, shadowOf(format).getNextStartedActivity());
        String code = ((TextView) complete.findViewById(R.id.tv_final_code)).getText().toString();
        // The code is three fixed groups followed by four digits or capital letters.
        assertTrue(code, code.matches("XXXX-XXXX-XXXX-[0-9A-Z]{4}"));
        complete.findViewById(R.id.tv_request).performClick();
        // 1000 - 1000 = 0, shown both in the preferences and on screen.
        assertEquals("0", AppUtils.getPreference(app, AppConstants.POINTS, ""));
        assertEquals("0", ((TextView) complete.findViewById(R.id.tv_point)).getText().toString());
        // The dialog after a successful request has no more-coin button.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_morecoin));
    }

    @Test
    public void tooFewPointsFailAndOfferMoreCoins() {
        AppUtils.setPreference(app, AppConstants.POINTS, "999");
        CompleteGenerateCode complete = open(CompleteGenerateCode.class, card("1000"));
        complete.findViewById(R.id.tv_request).performClick();
        // 999 is one short of the 1000-coin price, so the balance is untouched.
        assertEquals("999", AppUtils.getPreference(app, AppConstants.POINTS, ""));

        Dialog failed = ShadowDialog.getLatestDialog();
        // The failure dialog's more-coin button leads back to MainActivity.
        failed.findViewById(R.id.tv_morecoin).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyCountryIsRefused() {
        // Reuses the card intent retargeted at EnterCountry; an empty name gives a toast and no
        // next screen.
        EnterCountry country = open(EnterCountry.class, card("1000").setClass(app, EnterCountry.class));
        country.findViewById(R.id.tv_country).performClick();
        assertEquals("Please Enter Country Name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(country).getNextStartedActivity());
    }
}

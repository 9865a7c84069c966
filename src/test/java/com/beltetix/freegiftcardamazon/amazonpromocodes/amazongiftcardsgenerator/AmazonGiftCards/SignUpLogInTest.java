/*
 * Covers sign-up and login under Robolectric. The start screen leads to registration, and a valid
 * registration stores name, email and password in the preferences and opens the login screen. Bad
 * input is refused with a toast, and login succeeds only with the stored pair. Screens are filled
 * and submitted through one helper that returns the activity they started.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConstants;
import unnamed.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpLogInTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets fields[i] to values[i], so values needs at least as many entries as fields. It returns
     * null when the click started no activity, which is how a refusal shows.
     */
    private static Intent submit(Activity activity, int button, int[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The field order matches the value order that submit expects: full name, email, password.
     */
    private static final int[] REGISTRATION_FIELDS = {R.id.et_fullname_registation,
            R.id.et_email_address_registration, R.id.et_password_registration};
    private static final int[] LOGIN_FIELDS = {R.id.et_email_login, R.id.et_password_login};

    @Test
    public void signUpStoresTheAccountAndOpensLogIn() {
        Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.findViewById(R.id.tv_start_signup).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Registration.class.getName(), next.getComponent().getClassName());

        Activity registration = Robolectric.buildActivity(Registration.class, next).setup().get();
        next = submit(registration, R.id.tv_signup, REGISTRATION_FIELDS, "Ann Lee", "ann@example.com", "secret12");
        assertEquals(Loginscreen.class.getName(), next.getComponent().getClassName());
        assertEquals("Ann Lee", AppUtils.getPreference(app, AppConstants.FULL_NAME, ""));
        assertEquals("ann@example.com", AppUtils.getPreference(app, AppConstants.EMAIL, ""));
        assertEquals("secret12", AppUtils.getPreference(app, AppConstants.PASSWORD, ""));
    }

    @Test
    public void registrationRefusesBadInputAndStoresNothing() {
        Activity registration = Robolectric.buildActivity(Registration.class).setup().get();
        // Each row breaks one rule with the other fields valid and names the toast expected; a
        // 7-character password fails the 8-character rule.
        String[][] cases = {
                {"", "ann@example.com", "secret12", "Please Enter FullName"},
                {"Ann Lee", "ann.example.com", "secret12", "Please Enter Valid Email Address"},
                {"Ann Lee", "ann@example.com", "secret1", "Password Must be 8 Character"},
        };
        for (String[] c : cases) {
            // The same screen is reused for every case, since a refused submit leaves it open.
            assertNull(submit(registration, R.id.tv_signup, REGISTRATION_FIELDS, c[0], c[1], c[2]));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // An empty stored email shows that no refused case saved the account.
        assertEquals("", AppUtils.getPreference(app, AppConstants.EMAIL, ""));
    }

    @Test
    public void logInChecksTheStoredAccount() {
        AppUtils.setPreference(app, AppConstants.EMAIL, "ann@example.com");
        AppUtils.setPreference(app, AppConstants.PASSWORD, "secret12");
        Activity login = Robolectric.buildActivity(Loginscreen.class).setup().get();

        // An empty password is caught before the stored pair is compared.
        assertNull(submit(login, R.id.tv_login, LOGIN_FIELDS, "ann@example.com", ""));
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
        assertNull(submit(login, R.id.tv_login, LOGIN_FIELDS, "ann@example.com", "wrong123"));
        // A wrong password leaves the login status unset.
        assertEquals("", AppUtils.getPreference(app, AppConstants.LOGIN_STATUS, ""));

        // The stored pair logs in, sets the status to 1 and opens MainActivity.
        Intent next = submit(login, R.id.tv_login, LOGIN_FIELDS, "ann@example.com", "secret12");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", AppUtils.getPreference(app, AppConstants.LOGIN_STATUS, ""));
    }
}

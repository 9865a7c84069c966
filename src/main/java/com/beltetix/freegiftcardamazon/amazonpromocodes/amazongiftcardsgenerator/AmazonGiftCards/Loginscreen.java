/*
 * Checks the entered email and password against the account stored in the preferences at sign-up.
 * On a match it marks the user logged in and moves on to MainActivity. No network is involved.
 * Both fields are trimmed before any check, and errors appear as toasts through MessageUtils.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.MessageUtils;

public class Loginscreen extends AppCompatActivity {
    private EditText emailField, passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginscreen);
        emailField = (EditText) findViewById(R.id.et_email_login);
        passwordField = (EditText) findViewById(R.id.et_password_login);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "HoboStd.otf");
        emailField.setTypeface(typeface);
        passwordField.setTypeface(typeface);

        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = emailField.getText().toString().trim();
                String password = passwordField.getText().toString().trim();
                // The empty checks come first, in field order, so an empty entry can never match
                // the empty-string default that is read back when no account is stored. Without a
                // stored account, no login succeeds.
                if (email.equalsIgnoreCase("")) {
                    MessageUtils.showError(Loginscreen.this, "Please Enter Email Address");
                } else if (password.equalsIgnoreCase("")) {
                    MessageUtils.showError(Loginscreen.this, "Please Enter Password");
                } else if (!email.equalsIgnoreCase(AppUtils.getPreference(Loginscreen.this, AppConstants.EMAIL, ""))
                        || !password.equals(AppUtils.getPreference(Loginscreen.this, AppConstants.PASSWORD, ""))) {
                    // Reached when either value differs: the email is compared ignoring case, the
                    // password exactly.
                    MessageUtils.showError(Loginscreen.this, "Please Enter Valid Email Address and Password");
                } else {
                    AppUtils.setPreference(Loginscreen.this, AppConstants.LOGIN_STATUS, "1");
                    startActivity(new Intent(Loginscreen.this, MainActivity.class));
                    // finish() takes the login screen off the back stack, so Back from
                    // MainActivity does not return here.
                    finish();
                }
            }
        });
    }
}

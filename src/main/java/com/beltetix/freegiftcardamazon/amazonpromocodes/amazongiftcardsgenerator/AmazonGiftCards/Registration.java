/*
 * Collects sign-up details, validates them in a fixed order and, on success, stores name, email
 * and password in shared preferences before opening Loginscreen. Each check shows its own error
 * message, and only the first failing check is reported.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.MessageUtils;

public class Registration extends AppCompatActivity {
    TextView signUpText;
    private EditText fullNameField, passwordField;
    private EditText emailField, mobileField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);
        signUpText = (TextView) findViewById(R.id.tv_signup);
        fullNameField = (EditText) findViewById(R.id.et_fullname_registation);
        passwordField = (EditText) findViewById(R.id.et_password_registration);
        emailField = (EditText) findViewById(R.id.et_email_address_registration);
        mobileField = (EditText) findViewById(R.id.et_mobile_registration);

        // Loads the HoboStd.otf asset and applies it to all four input fields.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "HoboStd.otf");
        fullNameField.setTypeface(typeface);
        passwordField.setTypeface(typeface);
        emailField.setTypeface(typeface);
        mobileField.setTypeface(typeface);

        signUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: name present, email present, email format, password
                // present, password length.
                if(fullNameField.getText().toString().trim().equalsIgnoreCase("")){
                    MessageUtils.showError(Registration.this,"Please Enter FullName");
                }else if(emailField.getText().toString().trim().equalsIgnoreCase("")){
                    MessageUtils.showError(Registration.this,"Please Enter Email Address");
                }else if(!isValidEmail(emailField.getText().toString().trim())){
                    MessageUtils.showError(Registration.this,"Please Enter Valid Email Address");
                }else if (passwordField.getText().toString().trim().equalsIgnoreCase("")){
                    MessageUtils.showError(Registration.this,"Please Enter Password");
                }else if(passwordField.getText().toString().length() != 8){
                    MessageUtils.showError(Registration.this,"Password Must be 8 Character");
                }else {

                    // Spleshscreen reads these keys at launch; a non-empty EMAIL marks a
                    // registered user.
                    AppUtils.setPreference(Registration.this, AppConstants.FULL_NAME, fullNameField.getText().toString().trim());
                    AppUtils.setPreference(Registration.this, AppConstants.EMAIL, emailField.getText().toString().trim());
                    AppUtils.setPreference(Registration.this, AppConstants.PASSWORD, passwordField.getText().toString().trim());
                    Intent loginIntent=new Intent(Registration.this,Loginscreen.class);
                    startActivity(loginIntent);
                    MessageUtils.showSuccess(Registration.this,"Registration Successfully");
                    // Finishing removes this screen, so going back from the login screen does not
                    // return here.
                    finish();

                }
            }
        });
    }

    /**
     * True only for non-empty text that matches the platform email pattern; null or empty input
     * returns false before the matcher runs.
     */
    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}

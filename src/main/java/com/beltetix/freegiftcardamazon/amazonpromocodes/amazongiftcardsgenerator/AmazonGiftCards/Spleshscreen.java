/*
 * Shows a full-screen splash for a fixed delay, then picks the next screen from stored
 * preferences. With no saved email it opens Start_Activity; with a saved email but an empty
 * LOGIN_STATUS it opens Loginscreen; otherwise it opens MainActivity. Each route finishes the
 * splash so back does not return to it.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

import unnamed.AppConstants;
import unnamed.AppUtils;

public class Spleshscreen extends AppCompatActivity {
    /**
     * The wait before routing, 3000 ms.
     */
    private static int splashDelayMillis=3000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is removed before setContentView, as requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.spleshsctivity);


        // The Handler is created on the main thread, so the routing runs there once the delay has
        // passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // route by stored registration and login state
                if(AppUtils.getPreference(Spleshscreen.this,AppConstants.EMAIL,"").equalsIgnoreCase("")){
                    Intent splashIntent=new Intent(Spleshscreen.this,Start_Activity.class);
                    startActivity(splashIntent);
                    finish();
                }else if (AppUtils.getPreference(Spleshscreen.this,AppConstants.LOGIN_STATUS,"").equalsIgnoreCase("")){
                    Intent logInIntent=new Intent(Spleshscreen.this,Loginscreen.class);
                    startActivity(logInIntent);
                    finish();
                }
                else {
                    Intent i=new Intent(Spleshscreen.this,MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        },splashDelayMillis);
    }
}

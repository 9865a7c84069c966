/*
 * Lets the user share a plain-text invitation that names the app, through the system chooser, so
 * any app that accepts shared text can send it.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

public class InviteFriends extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friends);

        findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // createChooser asks for a target on every tap rather than reusing a default
                // sharing app.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Earn points and redeem them for gift cards with "
                        + getString(R.string.app_name) + ": https://app.example/rate");
                startActivity(Intent.createChooser(share, "Invite Friends"));
            }
        });
    }
}

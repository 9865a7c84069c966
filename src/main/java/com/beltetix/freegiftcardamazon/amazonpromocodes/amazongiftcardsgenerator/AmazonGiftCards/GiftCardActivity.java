/*
 * Turns two parallel string resources into list labels, keeps the stored point balance on screen
 * and passes the tapped row's value and coin price on as intent extras. onCreate reads both arrays
 * once into fields, so the click handler can look a row up by its position without going back to
 * the resources.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.R;

import unnamed.AppConstants;
import unnamed.AppUtils;

/**
 * The gift cards on offer (res/values/arrays.xml), each a value and its price in coins; a tapped
 * card goes on to EnterCountry.
 */
public class GiftCardActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private TextView pointView;
    /**
     * These are paired by index: row i is cardDollars[i] with cardCoins[i]. cardCoins needs at
     * least as many entries as cardDollars, or the label loop throws.
     */
    private String[] cardDollars, cardCoins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);
        pointView = (TextView) findViewById(R.id.tv_point);
        cardDollars = getResources().getStringArray(R.array.gift_card_dollars);
        cardCoins = getResources().getStringArray(R.array.gift_card_coins);

        String[] cards = new String[cardDollars.length];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = cardDollars[i] + " Gift Card - " + cardCoins[i] + " Coins";
        }
        ListView cardList = (ListView) findViewById(R.id.lv_cards);
        cardList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cards));
        cardList.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is read again on every resume rather than once in onCreate, so a balance
        // changed on a later screen shows when the user comes back. With nothing stored it shows
        // 0.
        pointView.setText("" + AppUtils.getPreference(this, AppConstants.POINTS, "0"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, EnterCountry.class);
        intent.putExtra(AppConstants.extraCoins, cardCoins[position]);
        intent.putExtra(AppConstants.extraDollar, cardDollars[position]);
        startActivity(intent);
    }
}

/*
 * Shows the intro screen, a ViewPager whose pages come from ImageAdapter.
 */
package eni.bws.com.enicalibration.IntroActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import eni.bws.com.enicalibration.IntroAdapter.ImageAdapter;
import eni.bws.com.enicalibration.R;

public class IntroPagerActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_pager);


        ViewPager vp = findViewById(R.id.view_pager);
        // The adapter receives this Activity, which it later casts to Activity so it can finish
        // this screen.
        vp.setAdapter(new ImageAdapter(this));
        vp.setCurrentItem(0);

    }
}

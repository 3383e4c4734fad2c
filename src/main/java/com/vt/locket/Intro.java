/*
 * Builds the start screen in code on a full-screen RelativeLayout, placing every view at absolute
 * setX/setY offsets computed from the display's pixel size. A tappable image sits near the top,
 * and a 2×2 grid of white half-width tiles fills the space under a band W*1087/900 pixels tall,
 * where W is the width. Each tile carries a centred image whose taps open ListFrame, PhotoEditor
 * or a store page, while the second tile itself opens FreeCollage. The display size is then
 * published in static fields.
 */
package com.vt.locket;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Intro extends AppCompatActivity
{
	public static int CAMERA_HEIGHT;
	public static int CAMERA_WIDTH;
    private LinearLayout imageBabyTextView;
    private LinearLayout layoutButton1;
    private LinearLayout layoutButton2;
    private LinearLayout layoutButton3;
    private LinearLayout layoutButton4;

    private LinearLayout layoutButton1_over;
    private LinearLayout layoutButton2_over;
    private LinearLayout layoutButton3_over;
    private LinearLayout layoutButton4_over;

    private TextView txtpolicy;
    private LinearLayout layoutOver;
    private RelativeLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window changes come before setContentView, since a window feature cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mainLayout=new RelativeLayout(this);

        super.onCreate(savedInstanceState);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();  // deprecated
        int height = display.getHeight();
        layoutOver=new LinearLayout(this);
        // The image is 69% of the width at a 1000:800 ratio. The cast applies before the division,
        // so for a 1080 width it is 745 wide and 745200/800 = 931 tall.
        ActionBar.LayoutParams layoutParams=new ActionBar.LayoutParams((int)(0.69*width), (int)(0.69*width*1000)/800);
        // Sits a twelfth of the height down, just below the policy text, and is centred: for 1080
        // by 1920 that gives y 160 and x (1080-745)/2 = 167.
        layoutOver.setY(height/12);
        layoutOver.setX((width - (int)(0.69*width)) / 2);
        layoutOver.setLayoutParams(layoutParams);
        layoutOver.setBackgroundResource(R.drawable.intro);
        layoutOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on an https URI lets the system pick an app for it; if none can
                // handle it, startActivity throws ActivityNotFoundException.
                String url = "https://play.google.com/store/apps/details?id=com.thepark.animal";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });


        imageBabyTextView=new LinearLayout(this);
        ActionBar.LayoutParams layoutParamsImage=new ActionBar.LayoutParams(width, width*1087/900);
        imageBabyTextView.setLayoutParams(layoutParamsImage);
        imageBabyTextView.setBackgroundResource(R.drawable.intro_baby_text);


        layoutButton1 = new LinearLayout(this);
        // Each tile is half the width and half of what is left under the W*1087/900 band. For 1080
        // by 1920 the band is 1304 and the rest 616, so tiles are 540 by 308.
        ActionBar.LayoutParams layoutParamsB1 = new ActionBar.LayoutParams(width/2, (height - width*1087/900)
				/ 2);
        layoutButton1.setX(0);
        layoutButton1.setY(width * 1087 / 900);



		layoutButton1.setLayoutParams(layoutParamsB1);
		layoutButton1.setBackgroundColor(Color.parseColor("#ffffff"));


        // Tile images keep a 400:228 ratio at the tile's height. With integer steps evaluated left
        // to right, 308*400/228 gives 540 by 308.
        ActionBar.LayoutParams layoutParamsFrame= new ActionBar.LayoutParams((height - width*1087/900)
                / 2*400/228, (height - width*1087/900)
                / 2);
        layoutButton1_over = new LinearLayout(this);



        // Centres the image in the left half: (540-540)/2 = 0 for 1080 by 1920. If the image is
        // wider than half the width, the offset turns negative.
        layoutButton1_over.setX((width/2 - (height - width*1087/900)
                / 2*400/228)/2);
        layoutButton1_over.setY(width * 1087 / 900);

        layoutButton1_over.setLayoutParams(layoutParamsFrame);
        layoutButton1_over.setBackgroundResource(R.drawable.button1);
        layoutButton1_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(), ListFrame.class);
                startActivity(intent);
            }
        });

        layoutButton2 = new LinearLayout(this);
        ActionBar.LayoutParams layoutParamsB2 = new ActionBar.LayoutParams(width/2, (height - width*1087/900)
                / 2);
        layoutButton2.setX(width/2);


        layoutButton2.setY(width * 1087 / 900);

        layoutButton2.setLayoutParams(layoutParamsB2);
		layoutButton2.setBackgroundColor(Color.parseColor("#ffffff"));
        // This listener is on the tile itself, not its image. layoutButton2_over has none and so
        // is not clickable, and taps on it pass down to this tile and open FreeCollage.
        layoutButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getApplicationContext(), FreeCollage.class);
                startActivity(intent);
            }
        });


        layoutButton2_over = new LinearLayout(this);

        // Same centring as the left image, shifted right by half the width.
        layoutButton2_over.setX(width/2+(width/2 - (height - width*1087/900)
                / 2*400/228)/2);
        layoutButton2_over.setY(width * 1087 / 900);

        layoutButton2_over.setLayoutParams(layoutParamsFrame);
        layoutButton2_over.setBackgroundResource(R.drawable.button2);


        layoutButton3 = new LinearLayout(this);
        ActionBar.LayoutParams layoutParamsB3 = new ActionBar.LayoutParams(width/2, (height - width*1087/900)
                / 2+5);
        layoutButton3.setX(0);

        // The second row starts one tile height below the first: 1304 + 308 = 1612 for 1080 by
        // 1920.
        layoutButton3.setY(width * 1087 / 900+(height - width*1087/900)
                / 2);

        layoutButton3.setLayoutParams(layoutParamsB3);
		layoutButton3.setBackgroundColor(Color.parseColor("#ffffff"));


        layoutButton3_over = new LinearLayout(this);

        layoutButton3_over.setX((width/2 - (height - width*1087/900)
                / 2*400/228)/2);

        layoutButton3_over.setY(width * 1087 / 900+(height - width*1087/900)
                / 2);

        layoutButton3_over.setLayoutParams(layoutParamsFrame);
        layoutButton3_over.setBackgroundResource(R.drawable.button3);
        layoutButton3_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),PhotoEditor.class);
                startActivity(intent);

            }
        });

        layoutButton4 = new LinearLayout(this);
        ActionBar.LayoutParams layoutParamsB4 = new ActionBar.LayoutParams(width/2, (height - width*1087/900)
                / 2+5);

        layoutButton4.setX(width/2);

        layoutButton4.setY(width * 1087 / 900+(height - width*1087/900)
                / 2);

        layoutButton4.setLayoutParams(layoutParamsB4);
		layoutButton4.setBackgroundColor(Color.parseColor("#ffffff"));

        layoutButton4_over = new LinearLayout(this);

        layoutButton4_over.setX(width/2+(width/2 - (height - width*1087/900)
                / 2*400/228)/2);
        layoutButton4_over.setY(width * 1087 / 900+(height - width*1087/900)
                / 2);

        layoutButton4_over.setLayoutParams(layoutParamsFrame);
        layoutButton4_over.setBackgroundResource(R.drawable.button4);
        layoutButton4_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page through ACTION_VIEW, letting the system pick a handler.
                String url = "https://play.google.com/store/apps/details?id=com.vt.locket";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });



        txtpolicy = new TextView(this);
        txtpolicy.setText("Privacy policy");
        txtpolicy.setTextColor(Color.BLACK);
        // Full width and a twelfth of the height tall, which is where layoutOver begins.
        android.support.v7.app.ActionBar.LayoutParams layoutParamstext = new android.support.v7.app.ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / 12);
        txtpolicy.setLayoutParams(layoutParamstext);
        txtpolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "http://203.0.113.10/policy/policy.html";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });
        txtpolicy.setGravity(Gravity.CENTER);
        txtpolicy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        // The text stays at the top, over the banner's area.
        txtpolicy.setY(0);


        // Add order sets stacking: each image is added after its tile so it draws above it, and
        // the policy text is added last so it is on top.
        mainLayout.addView(layoutOver);
        mainLayout.addView(layoutButton1);
        mainLayout.addView(layoutButton1_over);
        mainLayout.addView(layoutButton2);
        mainLayout.addView(layoutButton2_over);
        mainLayout.addView(layoutButton3);
        mainLayout.addView(layoutButton3_over);
        mainLayout.addView(layoutButton4);
        mainLayout.addView(layoutButton4_over);
        mainLayout.addView(txtpolicy);

        setContentView(mainLayout);
        // Filled only once this screen has been created; code that reads these statics earlier
        // sees 0.
        CAMERA_WIDTH=display.getWidth();
        CAMERA_HEIGHT=display.getHeight();

    }
}

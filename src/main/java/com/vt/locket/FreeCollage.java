/*
 * An empty activity, started by the menu's collage cell, adding nothing to AppCompatActivity.
 */
package com.vt.locket;

import android.support.v7.app.AppCompatActivity;

public class FreeCollage extends AppCompatActivity {
}

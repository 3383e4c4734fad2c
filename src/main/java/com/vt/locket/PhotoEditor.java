/*
 * An empty activity, started by the menu's editor button, adding nothing to AppCompatActivity.
 */
package com.vt.locket;

import android.support.v7.app.AppCompatActivity;

public class PhotoEditor extends AppCompatActivity {
}

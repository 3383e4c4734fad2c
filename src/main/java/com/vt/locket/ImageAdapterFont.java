/*
 * Supplies a GridView with one cell per file name. Each cell inflates item_gridview and hands
 * "ThumbFrame/" plus the name to the LOADERCACHE singleton for display in its ImageView. The
 * ImageView is then sized from the screen width. Item and id lookups return fixed values, so
 * callers work with the click position alone.
 */
package com.vt.locket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterFont extends BaseAdapter {
    private Context context;
    /**
     * File names under ThumbFrame/. The array's length is the item count, and a position indexes
     * it directly.
     */
    private final String[] mThumbIds;

    public ImageAdapterFont(Context c, String[] thumbIds) {
        context = c;
       mThumbIds=thumbIds;

    }

   
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflater.inflate(R.layout.item_gridview, null);
        ImageView imageView = (ImageView)rowView.findViewById(R.id.imageView1);
        // The position must lie in 0..length-1, which getCount bounds for the GridView that calls
        // this.
        LOADERCACHE.getInstance(context).DisplayImage("ThumbFrame/"+mThumbIds[position], imageView, 300);
       // Sizes follow the screen width, read here so that they hold even when Intro has not run.
       // For a 1080 width: height 276, width 514.
       int width=context.getResources().getDisplayMetrics().widthPixels;
       imageView.getLayoutParams().height=(int)(width/3.9f);
       imageView.getLayoutParams().width=(int)(width/2.1f);

       
        return rowView;
    }

    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}

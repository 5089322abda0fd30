/*
 * Builds the grid of the user's own videos, showing each one's HTML title, download count,
 * thumbnail and a pending or published badge. Ten parallel arrays are kept in static fields, and
 * the row count comes from imageUrls, so the other arrays need at least that many entries. Owners,
 * descriptions, sizes, urls, points and ids are not drawn in rows. They are held so that callers
 * can read a video's details by grid position through the static getters, which see the arrays of
 * the last adapter built.
 */
package tn.ytboost.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import tn.ytboost.R;

public class MyVideosAdapter extends ArrayAdapter {
    private static String[] Names;
    private static String[] imageUrls;
    private static String[] ids;
    private static String[] owners;
    private static String[] sizes;
    private static String[] urls;
    private static String[] descriptions;
    private static String[] points;
    private static String[] status;
    private static String[] downloads;
    private Context context;
    private LayoutInflater inflater;

    public MyVideosAdapter(Context context, String[] ids, String[] Names, String[] owners, String[] descriptions, String[] imageUrls,
                           String[] sizes, String[] urls, String[] points, String[] status, String[] downloads){
        super(context, R.layout.gridview_my_apps, imageUrls);
        this.context = context;
        this.ids=ids;
        this.Names = Names;
        this.owners = owners;
        this.descriptions = descriptions;
        this.imageUrls = imageUrls;
        this.sizes = sizes;
        this.urls = urls;
        this.points = points;
        this.status = status;
        this.downloads = downloads;

        inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            inflater.inflate(R.layout.gridview_my_apps, parent, false);
        }
        View v = inflater.inflate(R.layout.gridview_my_apps, parent, false);

        TextView title = v.findViewById(R.id.title);
        title.setText(Html.fromHtml(Names[position]));

        TextView downloadstext = v.findViewById(R.id.downloads);
        // Downloads appear as the raw string plus the localized downloads label, so "12" reads "12
        // " followed by that label.
        downloadstext.setText(downloads[position]+" "+context.getString(R.string.downloads));

        // Any status other than exactly "pending" counts as published.
        if(status[position].equals("pending"))
        {
            TextView pending = v.findViewById(R.id.pending);
            pending.setVisibility(View.VISIBLE);
        } else {
            TextView published = v.findViewById(R.id.published);
            published.setVisibility(View.VISIBLE);
        }

        ImageView img = v.findViewById(R.id.img);
        // The thumbnail is requested at 600 by 400 pixels and bound when Glide finishes loading,
        // after getView has returned.
        Glide.with(context)
                .load(imageUrls[position])
                .apply(new RequestOptions().override(600, 400))
                .into(img);

        return  v;

    }

    /**
     * These getters accept any position a caller passes. It must be below the arrays' lengths, or
     * an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String getimages(int position){ return imageUrls[position]; }

    public static String geturls(int position){ return urls[position]; }


    public static String getnames(int position){ return Names[position]; }
    public static String getowners(int position){ return owners[position]; }
    public static String getpoints(int position){ return points[position]; }
    public static String getsizes(int position){ return sizes[position]; }
    public static String getdescription(int position){ return descriptions[position]; }
    public static String getids(int position){ return ids[position]; }

}

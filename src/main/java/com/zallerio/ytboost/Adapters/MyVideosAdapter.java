/*
 * Binds rows for the user's own submitted items. Each row shows an HTML-rendered title, a download
 * count, a pending or published label, and a Glide thumbnail. The constructor keeps ten parallel
 * arrays, but a row displays only some of them. Owners, descriptions, sizes, urls, points and ids
 * are read back by position through the static getters.
 */
package com.zallerio.ytboost.Adapters;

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
import com.zallerio.ytboost.R;

public class MyVideosAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    /**
     * All ten arrays are static, so they are shared across instances and replaced each time a new
     * adapter is constructed.
     */
    private static String[] ids;
    private static String[] Names;
    private static String[] owners;
    private static String[] descriptions;
    private static String[] imageUrls;
    private static String[] sizes;
    private static String[] urls;
    private static String[] points;
    private static String[] status;
    private static String[] downloads;
    private Context context;

    /**
     * Every array is indexed by the same position. The item count comes from imageUrls, so the
     * other nine arrays must be at least that long.
     */
    public MyVideosAdapter(Context context,String[] ids, String[] Names, String[] owners, String[] descriptions,String[] imageUrls,String[] sizes,String[] urls,String[] points,String[] status,String[] downloads) {
        super(context, R.layout.gridview_my_apps, imageUrls);
        this.context = context;
        this.ids=ids;
        this.Names = Names;
        this.owners = owners;
        this.descriptions = descriptions;
        this.imageUrls=imageUrls;
        this.sizes=sizes;
        this.urls=urls;
        this.points=points;
        this.status=status;
        this.downloads=downloads;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            inflater.inflate(R.layout.gridview_my_apps, parent, false);
        }

        convertView = inflater.inflate(R.layout.gridview_my_apps, parent, false);

        TextView txtTitle = convertView.findViewById(R.id.title);
        // Names may hold HTML; fromHtml turns tags and entities into styled text.
        txtTitle.setText(Html.fromHtml(Names[position]));

        TextView downloads_n = convertView.findViewById(R.id.downloads);
        // For example, downloads[position] = "12" becomes "12 " followed by the downloads string
        // resource.
        downloads_n.setText(downloads[position]+" "+this.context.getString(R.string.downloads));

        // Only the exact string "pending" shows the pending label; any other status, including
        // different casing, shows the published label.
        if (status[position].equals("pending")){
            TextView pending = convertView.findViewById(R.id.pending);
            pending.setVisibility(View.VISIBLE);
        }else{
            TextView published = convertView.findViewById(R.id.published);
            published.setVisibility(View.VISIBLE);
        }

        ImageView img = convertView.findViewById(R.id.img);

        // Glide loads the thumbnail asynchronously and decodes it at 600x400 pixels.
        Glide.with(context).load(imageUrls[position]).apply(new RequestOptions().override(600, 400)).into(img);

        return convertView;
    }

    /**
     * Each static getter reads the arrays from the latest constructed adapter. An index past an
     * array's length throws ArrayIndexOutOfBoundsException.
     */
    public static String getimages(int position) {
        return imageUrls[position];
    }

    public static String geturls(int position) {
        return urls[position];
    }

    public static String getnames(int position) {
        return Names[position];
    }

    public static String getowners(int position) {
        return owners[position];
    }

    public static String getpoints(int position) {
        return points[position];
    }

    public static String getsizes(int position) {
        return sizes[position];
    }

    public static String getdescription(int position) {
        return descriptions[position];
    }

    public static String getids(int position) {
        return ids[position];
    }
}

/*
 * Binds rows for listed videos. Each row shows an HTML-rendered title, a point value, a size with
 * a localized unit suffix, and a Glide thumbnail. Values come from parallel static arrays indexed
 * by position. The static getters return any stored field for a position, including owners and
 * urls, which rows do not display.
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

public class VideosAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    /**
     * Static fields mean all instances share one set of arrays, overwritten by each constructor
     * call.
     */
    private static String[] ids;
    private static String[] Names;
    private static String[] owners;
    private static String[] imageUrls;
    private static String[] sizes;
    private static String[] urls;
    private static String[] points;
    private Context context;

    public VideosAdapter(Context context,String[] ids, String[] Names, String[] owners, String[] imageUrls,String[] sizes,String[] urls,String[] points) {
        // The count comes from imageUrls, so every other array needs at least as many entries.
        super(context, R.layout.gridview_apps, imageUrls);
        this.context = context;
        this.ids=ids;
        this.Names = Names;
        this.owners = owners;
        this.imageUrls=imageUrls;
        this.sizes=sizes;
        this.urls=urls;
        this.points=points;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            inflater.inflate(R.layout.gridview_apps, parent, false);
        }

        convertView = inflater.inflate(R.layout.gridview_apps, parent, false);

        TextView txtTitle = convertView.findViewById(R.id.title);
        // fromHtml renders any markup in the name instead of showing raw tags.
        txtTitle.setText(Html.fromHtml(Names[position]));

        TextView txtPoints = convertView.findViewById(R.id.points);
        // For example, points "20" gives "20 " plus the points string resource.
        txtPoints.setText(points[position]+" "+this.context.getString(R.string.points));

        TextView txtSizes = convertView.findViewById(R.id.size);
        // Sizes are shown as stored with the mb string appended, e.g. "15" becomes "15 " followed
        // by that resource; no unit conversion happens here.
        txtSizes.setText(sizes[position]+" "+this.context.getString(R.string.mb));

        ImageView img = convertView.findViewById(R.id.img);
        // Glide fetches the thumbnail off the main thread and sizes it to 600x400 pixels.
        Glide.with(context).load(imageUrls[position]).apply(new RequestOptions().override(600, 400)).into(img);

        return convertView;
    }

    /**
     * Getters index the static arrays directly; they throw NullPointerException if no adapter was
     * constructed yet, and ArrayIndexOutOfBoundsException for out-of-range positions.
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

    public static String getids(int position) {
        return ids[position];
    }
}

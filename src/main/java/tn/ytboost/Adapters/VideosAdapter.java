/*
 * Fills the grid of public videos in a category, each row showing the HTML title, the points
 * value, the size with the megabyte label, and a thumbnail. Seven parallel arrays live in static
 * fields, and the row count is imageUrls.length. Owners, urls and ids are not drawn; they are kept
 * so the static getters can look up a row's data by position.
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

public class VideosAdapter extends ArrayAdapter {
    /**
     * Static, so every VideosAdapter shares these arrays and the getters answer for the lists most
     * recently given to the constructor.
     */
    private static String[] Names;
    private static String[] imageUrls;
    private static String[] ids;
    private static String[] owners;
    private static String[] sizes;
    private static String[] urls;
    private static String[] points;
    private Context context;
    private LayoutInflater inflater;

    public VideosAdapter(Context context, String[] ids, String[] Names, String[] owners, String[] imageUrls,
                         String[] sizes, String[] urls, String[] points){
        super(context, R.layout.gridview_apps, imageUrls);
        this.context = context;
        this.ids=ids;
        this.Names = Names;
        this.owners = owners;
        this.imageUrls = imageUrls;
        this.sizes = sizes;
        this.urls = urls;
        this.points = points;

        inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            inflater.inflate(R.layout.gridview_apps, parent, false);
        }
        View v = inflater.inflate(R.layout.gridview_apps, parent, false);

        TextView title = v.findViewById(R.id.title);
        title.setText(Html.fromHtml(Names[position]));

        TextView pointstext = v.findViewById(R.id.points);
        pointstext.setText(points[position]+" "+context.getString(R.string.points));

        TextView sizetext = v.findViewById(R.id.size);
        // Size appears as the raw string plus the megabyte label, so "4.5" reads "4.5 " followed
        // by that label; no unit conversion is done.
        sizetext.setText(sizes[position]+" "+context.getString(R.string.mb));

        ImageView img = v.findViewById(R.id.img);
        Glide.with(context)
                .load(imageUrls[position])
                .apply(new RequestOptions().override(600, 400))
                .into(img);

        return  v;

    }

    /**
     * The position must be below the array lengths; larger values throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String getimages(int position){ return imageUrls[position]; }

    public static String geturls(int position){ return urls[position]; }


    public static String getnames(int position){ return Names[position]; }
    public static String getowners(int position){ return owners[position]; }
    public static String getpoints(int position){ return points[position]; }
    public static String getsizes(int position){ return sizes[position]; }
    public static String getids(int position){ return ids[position]; }

}

/*
 * Shows a grid of point entries, each row holding a title rendered from HTML, a point count with
 * the localized points label, and a date. The four parallel arrays sit in static fields, and the
 * row count comes from Names, so ids, points and dates need at least as many entries. The static
 * getters read them by position.
 */
package tn.ytboost.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import tn.ytboost.R;

public class MyPointsAdapter extends ArrayAdapter {
    private static String[] Names;
    private static String[] dates;
    private static String[] ids;
    private static String[] points;
    private Context context;
    private LayoutInflater inflater;

    public MyPointsAdapter(Context context,String[] ids, String[] Names, String[] points, String[] dates){
        super(context, R.layout.gridview_mypoints, Names);
        this.context = context;
        this.ids=ids;
        this.Names = Names;
        this.points=points;
        this.dates=dates;

        inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            inflater.inflate(R.layout.gridview_mypoints, parent, false);
        }
        View v = inflater.inflate(R.layout.gridview_mypoints, parent, false);

        TextView title = v.findViewById(R.id.title);
        // Html.fromHtml turns markup in the name into styled text, so tags show as formatting
        // instead of appearing literally.
        title.setText(Html.fromHtml(Names[position]));

        TextView pointstext = v.findViewById(R.id.points);
        // For points "50", this shows "50 " followed by the points string resource.
        pointstext.setText(points[position]+" "+context.getString(R.string.points));

        TextView datetext = v.findViewById(R.id.date);
        datetext.setText(dates[position]);

        return  v;

    }

    public static String getnames(int position){ return Names[position]; }
    public static String getpoints(int position){ return points[position]; }
    public static String getids(int position){ return ids[position]; }

}

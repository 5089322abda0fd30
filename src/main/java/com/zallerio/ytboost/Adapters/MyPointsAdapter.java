/*
 * Binds rows of a points history. Each row shows a title rendered from HTML, a point amount with a
 * localized suffix, and a date. All values come from parallel arrays indexed by the same position.
 * The arrays are static, so the static getters can return an entry's id, name or points by
 * position.
 */
package com.zallerio.ytboost.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallerio.ytboost.R;

public class MyPointsAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    /**
     * Static fields are shared by every instance and hold the arrays from the latest construction;
     * calling a getter before any construction throws a NullPointerException.
     */
    private static String[] Names;
    private static String[] ids;
    private static String[] dates;
    private static String[] points;
    private Context context;

    public MyPointsAdapter(Context context, String[] ids, String[] Names, String[] points,String[] dates) {
        // The row count comes from Names, so ids, points and dates must each have at least that
        // many entries.
        super(context, R.layout.gridview_mypoints, Names);
        this.context = context;
        this.ids=ids;
        this.Names = Names;
        this.points = points;
        this.dates = dates;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            inflater.inflate(R.layout.gridview_mypoints, parent, false);
        }

        convertView = inflater.inflate(R.layout.gridview_mypoints, parent, false);

        TextView txtTitle = convertView.findViewById(R.id.title);
        // Html.fromHtml renders markup and entities in the name as styled text instead of showing
        // raw tags.
        txtTitle.setText(Html.fromHtml(Names[position]));

        TextView pts = convertView.findViewById(R.id.points);
        // For example, points[position] = "50" yields "50 " followed by the points string
        // resource.
        pts.setText(points[position]+" "+this.context.getString(R.string.points));

        TextView pdate = convertView.findViewById(R.id.date);
        pdate.setText(dates[position]);

        return convertView;
    }

    public static String getids(int position) {
        return ids[position];
    }

    public static String getnames(int position) {
        return Names[position];
    }

    public static String getpoints(int position) {
        return points[position];
    }
}

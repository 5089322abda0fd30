/*
 * Binds rows of point-purchase transactions. Each row shows "points = price currency", a date, and
 * one of two status labels chosen from the status string. Values come from parallel static arrays
 * indexed by position. The static getters expose an entry's points and id by position.
 */
package com.zallerio.ytboost.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallerio.ytboost.R;

public class MyTransactionsAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    /**
     * Static, so every instance shares these arrays, which always reflect the adapter most
     * recently constructed.
     */
    private static String[] ids;
    private static String[] points;
    private static String[] prices;
    private static String[] currency;
    private static String[] status;
    private static String[] dates;
    private Context context;

    /**
     * In the parameter order, status comes before currency, unlike the field order, so callers
     * must pass the arrays in this exact sequence.
     */
    public MyTransactionsAdapter(Context context, String[] ids, String[] points, String[] prices,String[] status,String[] currency,String[] dates) {
        super(context, R.layout.gridview_my_transactions, points);
        this.context = context;
        this.ids=ids;
        this.points = points;
        this.prices = prices;
        this.status = status;
        this.currency = currency;
        this.dates = dates;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            inflater.inflate(R.layout.gridview_my_transactions, parent, false);
        }

        convertView = inflater.inflate(R.layout.gridview_my_transactions, parent, false);

        TextView txtTitle = convertView.findViewById(R.id.title);
        // For example, points "100", price "1.99" and currency "USD" produce "100 <points string>
        // = 1.99 USD".
        txtTitle.setText(points[position]+" "+this.context.getString(R.string.points)+" = "+prices[position]+" "+currency[position]);

        TextView pdate = convertView.findViewById(R.id.date);
        pdate.setText(dates[position]);

        // The comparison is exact and case-sensitive: only "pending" shows the pending label, and
        // any other value shows the published label. A null status throws here.
        if (status[position].equals("pending")){
            TextView pending = convertView.findViewById(R.id.pending);
            pending.setVisibility(View.VISIBLE);
        }else{
            TextView published = convertView.findViewById(R.id.published);
            published.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public static String getpoints(int position) {
        return points[position];
    }

    public static String getids(int position) {
        return ids[position];
    }
}

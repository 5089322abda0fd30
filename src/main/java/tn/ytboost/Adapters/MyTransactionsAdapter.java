/*
 * Lists point redemptions, each row showing "points label = price currency", the date, and one of
 * two status badges. All six arrays are static and parallel, and the row count is taken from
 * points. The getters expose a row's points and id by position.
 */
package tn.ytboost.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import tn.ytboost.R;

public class MyTransactionsAdapter extends ArrayAdapter {
    /**
     * Shared by every instance; building another adapter replaces the arrays that getpoints and
     * getids read.
     */
    private static String[] ids;
    private static String[] points;
    private static String[] prices;
    private static String[] status;
    private static String[] currency;
    private static String[] dates;
    private Context context;
    private LayoutInflater inflater;

    public MyTransactionsAdapter(Context context,String[] ids, String[] points, String[] prices, String[] status, String[] currency, String[] dates){
        super(context, R.layout.gridview_my_transactions, points);
        this.context = context;
        this.ids=ids;
        this.points=points;
        this.prices=prices;
        this.status=status;
        this.currency=currency;
        this.dates=dates;

        inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            inflater.inflate(R.layout.gridview_my_transactions, parent, false);
        }
        View v = inflater.inflate(R.layout.gridview_my_transactions, parent, false);

        TextView title = v.findViewById(R.id.title);
        // With points "100", prices "5" and currency "USD", the title reads "100", the points
        // label, "= 5 USD".
        title.setText(points[position]+" "+context.getString(R.string.points)+" = "+prices[position]+" "+currency[position]);

        TextView datetext = v.findViewById(R.id.date);
        datetext.setText(dates[position]);

        // Only the exact string "pending" shows the pending badge. Any other status, including an
        // empty one, shows the published badge, and a null status throws here.
        if(status[position].equals("pending"))
        {
            TextView pending = v.findViewById(R.id.pending);
            pending.setVisibility(View.VISIBLE);
        } else {
            TextView published = v.findViewById(R.id.published);
            published.setVisibility(View.VISIBLE);
        }

        return  v;

    }
    public static String getpoints(int position){ return points[position]; }
    public static String getids(int position){ return ids[position]; }
}

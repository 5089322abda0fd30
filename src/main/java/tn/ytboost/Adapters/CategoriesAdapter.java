/*
 * Fills a grid with category tiles, each showing a title from Names and a picture that Glide loads
 * from imageUrls. The arrays are kept in static fields, so once the adapter is built, other
 * screens can look up a category's id or name by grid position through the static getters without
 * holding the adapter.
 */
package tn.ytboost.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import tn.ytboost.R;

/**
 * Names, ids and imageUrls are parallel arrays read at the same position. The row count is
 * imageUrls.length, so Names and ids must be at least that long.
 */
public class CategoriesAdapter extends ArrayAdapter {
    /**
     * Static, so building a new adapter replaces the arrays every getter reads; the getters always
     * answer for the most recently constructed adapter.
     */
    private static String[] Names;
    private static String[] ids;
    private String[] imageUrls;
    private Context context;
    private LayoutInflater inflater;

    public CategoriesAdapter (Context context, String[] Names, String[] imageUrls, String[] ids){
        super(context, R.layout.gv_categories_images, imageUrls);
        this.context = context;
        this.Names = Names;
        this.imageUrls = imageUrls;
        this.ids = ids;

        inflater = (LayoutInflater) this.context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            inflater.inflate(R.layout.gv_categories_images, parent, false);
        }
        View v = inflater.inflate(R.layout.gv_categories_images, parent, false);

        TextView title = v.findViewById(R.id.title);
        ImageView img = v.findViewById(R.id.img);
        // Clipping to the outline trims the loaded picture to the view's outline, so it follows
        // whatever shape the view's background gives it.
        img.setClipToOutline(true);
        title.setText(Names[position]);
        // Glide loads the image asynchronously at a 600 by 400 pixel target size and binds it
        // after getView has returned.
        Glide.with(context)
                .load(imageUrls[position])
                .apply(new RequestOptions().override(600, 400))
                .into(img);

        return  v;

    }
    /**
     * VideosFragment parses this id as an integer, so the position must fall within the arrays
     * last passed in.
     */
    public static String getids(int position){ return ids[position]; }


    public static String getnames(int position){ return Names[position]; }

    public static String[] getallnames(){ return Names; }


}

/*
 * Binds category rows in a list or grid. Each row shows a name and a Glide-loaded image, both
 * taken from parallel arrays at the same position. The constructor stores the name, image and id
 * arrays. The static getters let other classes read a name or id by position without holding the
 * adapter instance.
 */
package com.zallerio.ytboost.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zallerio.ytboost.R;

public class CategoriesAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    /**
     * Static, so all instances share it: it holds whatever array the most recent constructor call
     * passed in, and the static getters read that array.
     */
    private static String[] Names;
    private static String[] ids;
    private String[] imageUrls;
    private Context context;


    public CategoriesAdapter(Context context, String[] Names, String[] imageUrls,String[] ids) {
        // ArrayAdapter takes its item count from imageUrls, so Names must be at least as long or
        // getView throws at the higher positions.
        super(context, R.layout.gv_categories_images, imageUrls);
        this.context = context;
        this.Names = Names;
        this.imageUrls=imageUrls;
        this.ids=ids;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            inflater.inflate(R.layout.gv_categories_images, parent, false);
        }

        convertView = inflater.inflate(R.layout.gv_categories_images, parent, false);


        TextView txtTitle = convertView.findViewById(R.id.title);
        ImageView img = convertView.findViewById(R.id.img);
        // Clips the image to its view's outline, so the bitmap stays inside that view's shape.
        img.setClipToOutline(true);

        txtTitle.setText(Names[position]);
        // override(600, 400) asks Glide to decode the image at 600x400 pixels rather than at the
        // view's measured size.
        Glide.with(context).load(imageUrls[position]).apply(new RequestOptions().override(600, 400)).into(img);

        return convertView;
    }

    public static String getids(int position) {
        return ids[position];
    }

    public static String getnames(int position) {
        return Names[position];
    }

    public static String[] getallnames() {
        return Names;
    }

}

/*
 * Detail screen for one video from a category list. The "position" extra selects the name, owner,
 * points and url from VideosAdapter's static accessors, so that adapter must still hold the list
 * the row was tapped in. The watch button passes the url to whichever app handles ACTION_VIEW.
 */
package com.zallerio.ytboost;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zallerio.ytboost.Adapters.VideosAdapter;

public class SingleVideo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video);

        // Row 0 when the extra is absent; final so the click listener can read it.
        final int position = getIntent().getIntExtra("position", 0);

        TextView name = findViewById(R.id.name);
        name.setText(Html.fromHtml(VideosAdapter.getnames(position)));

        TextView owner = findViewById(R.id.owner);
        owner.setText(VideosAdapter.getowners(position));

        TextView points = findViewById(R.id.points);
        points.setText(VideosAdapter.getpoints(position) + " " + getString(R.string.points));

        findViewById(R.id.btnwatch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(VideosAdapter.geturls(position)));
                startActivity(intent);
            }
        });
    }
}

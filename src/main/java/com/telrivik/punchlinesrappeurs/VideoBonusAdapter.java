/*
 * Feeds a list of VideoBonus to a RecyclerView. FakeVideoPub entries become native ad rows; all
 * other entries become title-and-image rows that open the video when tapped. getItemViewType
 * decides the kind of row, and onCreateViewHolder and onBindViewHolder both branch on its result.
 * Every row, ad rows included, is one quarter of the cached screen height.
 */
package com.telrivik.punchlinesrappeurs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class VideoBonusAdapter extends RecyclerView.Adapter<VideoBonusAdapter.MyViewHolder> {


    Context context;
    List<VideoBonus> listVideosBonus ;
    /**
     * View type returned for FakeVideoPub entries. It is compared with viewType when holders are
     * created and bound.
     */
    public int AD_TYPE = 1;
    public int CONTENT_TYPE = 0;


    public VideoBonusAdapter(List<VideoBonus> listVideosBonus, Context context) {
        this.listVideosBonus = listVideosBonus;
        this.context = context;
    }

    @Override
    public VideoBonusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The content layout is inflated first. For ad rows it is replaced below.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_conversation, parent, false);

        // Ad rows replace the content layout and start a fresh native ad load for each created
        // holder. The ad goes into this holder's my_template view.
        if (viewType == AD_TYPE) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_nativead2, parent, false);
            UtilsPub.gestionNativeAds(context, v);
        }
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For an ad row, nothing is bound here. The native ad load started when the holder was
        // created fills the view.
        final VideoBonus videoBonus = listVideosBonus.get(position);
        int modelType = getItemViewType(position);
        if (modelType != AD_TYPE) {
            holder.tvTitre.setText(videoBonus.getTitre());
            // setImageWithGlide leaves the image view unchanged when the image value is empty or
            // "default".
            Utils.setImageWithGlide(context, holder.imageView, videoBonus.getImage());
            holder.tvTitre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoVideo(videoBonus);
                }
            });

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoVideo(videoBonus);
                }
            });

        }
    }

    /**
     * A bare id gets the watch-page prefix first, and then that prefix is swapped for the app URI
     * scheme. For example, "abc" becomes prefix plus "abc", then scheme plus "abc". A full
     * watch-page address skips the first step.
     */
    private void gotoVideo(VideoBonus videoBonus) {
        String videoUrl = videoBonus.getUrl();
        String urlCompleteYoutube = "https://www.youtube.com/watch?v=";
        if (!videoUrl.startsWith(urlCompleteYoutube)) {
            videoUrl = urlCompleteYoutube + videoUrl;
        }
        videoUrl = videoUrl.replace(urlCompleteYoutube, "vnd.youtube://");
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
    }

    @Override
    public int getItemCount() {
        return listVideosBonus.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (listVideosBonus.get(position) instanceof FakeVideoPub) {
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        TextView tvTitre;
        ImageView imageView;

        public MyViewHolder(View v) {
            super(v);
            mView = v;
            // For a cached screen height of 1920 px, each row is 480 px tall.
            int heightScreenFrom = Utils.getHeightScreenFrom(mView.getContext());
            // These params replace the ones the inflater gave the row's root view, forcing full
            // width and a fixed height.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, heightScreenFrom / 4);

            mView.setLayoutParams(lp);
            tvTitre = v.findViewById(R.id.tvTitre);
            imageView = v.findViewById(R.id.imageView);

        }
    }
}

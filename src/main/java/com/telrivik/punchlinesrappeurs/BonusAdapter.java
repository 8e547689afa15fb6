/*
 * Binds bonus entries to quarter-screen-high image cards in a RecyclerView, and FakeBonus entries
 * get an ad view from UtilsPub instead. getItemViewType decides the kind of row,
 * onCreateViewHolder swaps in the ad view, and onBindViewHolder skips ad rows. Tapping a card
 * opens the entry's video in the YouTube app, or the web page when that fails.
 */
package com.telrivik.punchlinesrappeurs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.List;

public class BonusAdapter extends RecyclerView.Adapter<BonusAdapter.MyViewHolder> {

    List<Bonus> bonusList;
    Context context;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    public int AD_TYPE = 1;
    public int CONTENT_TYPE = 0;

    public BonusAdapter(List<Bonus> bonusList, Context activity) {
        this.bonusList = bonusList;
        this.context = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_bonus, parent, false);
        // The cell layout is always inflated first, then discarded for ad rows.
        if (viewType == AD_TYPE) {
            itemView = UtilsPub.createAdView(context);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Bonus bonus = bonusList.get(position);

        // Ad rows have no content to bind; the entry is fetched before this check but is only used
        // below.
        if (getItemViewType(position) == AD_TYPE) {
            return;
        }

        Utils.setImageWithGlide(context, holder.imageView, bonus.getImage());

        holder.cardViewSmsLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lien = bonus.getLien();
                // Ouvre youtube
                lien = lien.startsWith("https://www.youtube.com/watch?v=") ? lien : "https://www.youtube.com/watch?v=" + lien;
                lien = lien.replace("https://www.youtube.com/watch?v=", "vnd.youtube://");
                // If starting the app-scheme intent throws, for example when no app handles it,
                // the link is turned back into the web form and opened again. A failure on that
                // second try is not caught.
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(lien)));
                }catch (Exception e){
                    lien = lien.replace("vnd.youtube://", "https://www.youtube.com/watch?v=");
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(lien)));
                }
            }
        });

    }



    @Override
    public int getItemCount() {
        return bonusList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        CardView cardViewSmsLove;
        Button btnShare;
        Button btnCopy;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            // Each cell is a quarter of the screen height, for example 480 px on a 1920 px screen.
            final int height = Utils.getHeightScreenFrom(mView.getContext());
            final RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height/4);
            mView.setLayoutParams(lp);

            cardViewSmsLove = mView.findViewById(R.id.cardViewSmsLove);
            btnShare = mView.findViewById(R.id.btnShare);
            btnCopy = mView.findViewById(R.id.btnCopy);
            imageView = mView.findViewById(R.id.imageView);
        }


    }

    /**
     * Ad slots are recognised by the FakeBonus type alone.
     */
    @Override
    public int getItemViewType(int position) {
        if (bonusList.get(position) instanceof FakeBonus) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }
}

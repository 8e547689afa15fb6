/*
 * Shows punchlines in a RecyclerView as cards with the text, an "artist /  title" line, and share
 * and copy buttons; FakePunchline entries become ad views from UtilsPub instead. getItemViewType
 * picks the kind of row, onCreateViewHolder swaps in the ad view, and onBindViewHolder leaves ad
 * rows as built.
 */
package com.telrivik.punchlinesrappeurs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class PunchlineAdapter extends RecyclerView.Adapter<PunchlineAdapter.MyViewHolder> {

    List<Punchline> listPunchlines;
    Context context;
    /**
     * View type codes compared between getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    public int AD_TYPE = 1;
    public int CONTENT_TYPE = 0;

    public PunchlineAdapter(List<Punchline> listPunchlines, Context activity) {
        this.listPunchlines = listPunchlines;
        this.context = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_sms, parent, false);
        // The card layout is always inflated, then discarded for ad rows.
        if (viewType == AD_TYPE) {
            itemView = UtilsPub.createAdView(context);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The entry is read for every row, ad rows included.
        final Punchline punchline = listPunchlines.get(position);

        // Ad rows are left exactly as UtilsPub built them.
        if (getItemViewType(position) == AD_TYPE) {
            return;
        }

        holder.tvTitre.setText(punchline.getTexte());

        // Two spaces follow the slash: "Artist /  Title", or "Artist /  " when the title is empty.
        holder.tvRappeur.setText(punchline.getArtiste() + " /  " + punchline.getTitre());

        // Offers the punchline as plain text through a chooser titled by R.string.partager, which
        // also fills the subject.
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create the intent.
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Set the MIME type
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.partager));
                // Add the text to the intent.
                shareIntent.putExtra(Intent.EXTRA_TEXT, punchline.getTexte());
                // Show the chooser.
                context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.partager)));
            }
        });

        // Puts the text on the clipboard under the label "Source Text" and confirms with a toast.
        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Source Text", punchline.getTexte());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getString(R.string.texteCopie), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPunchlines.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        TextView tvTitre;
        CardView cardViewSmsLove;
        Button btnShare;
        Button btnCopy;
        TextView tvRappeur;


        public MyViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            Utils.getHeightScreenFrom(mView.getContext());
            // Full width and content height, so cards grow with long punchlines, unlike the fixed
            // quarter-screen bonus cells.
            final RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            mView.setLayoutParams(lp);

            tvTitre = mView.findViewById(R.id.tvTitre);
            cardViewSmsLove = mView.findViewById(R.id.cardViewSmsLove);
            btnShare = mView.findViewById(R.id.btnShare);
            btnCopy = mView.findViewById(R.id.btnCopy);
            tvRappeur = mView.findViewById(R.id.tvRappeur);

        }


    }

    /**
     * Ad slots are recognised only by the FakePunchline type.
     */
    @Override
    public int getItemViewType(int position) {
        if (listPunchlines.get(position) instanceof FakePunchline) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }
}

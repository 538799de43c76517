/*
 * RecyclerView adapter over three parallel lists. names decides the item count, and the same
 * position indexes the icon URL and the link, so the lists must have the same length and order.
 * Each row's icon loads through Picasso, with a placeholder until it arrives, and a tap fires an
 * ACTION_VIEW intent for the row's link.
 */
package videoplayer.xxvideoplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import videoplayer.xxvideoplayer.R;

/**
 * The more-apps grid: an icon and a name per app; a tap opens the app's link.
 */
public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.Holder> {
    private final Context mContext;
    private final ArrayList<String> mUrls;
    private final ArrayList<String> mIcons;
    private final ArrayList<String> mNames;

    public AppList_Adapter_splash1(Context context, ArrayList<String> urls, ArrayList<String> icons, ArrayList<String> names) {
        mContext = context;
        mUrls = urls;
        mIcons = icons;
        mNames = names;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.name.setText(mNames.get(position));
        // Picasso shows the placeholder at once and swaps in the loaded image when it arrives, so
        // binding does not wait on the network.
        Picasso.with(mContext).load(mIcons.get(position)).placeholder(R.drawable.placeholder).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrls.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNames.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
        }
    }
}

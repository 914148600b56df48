// Stand-in for net.yslibrary.licenseadapter.LicenseAdapter: a row per library (name, author and licence); tapping a row opens where its licence is published.
package net.yslibrary.licenseadapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privinix.tools.display.R;

import java.util.ArrayList;

import licenseitems.LicenseItem;

public final class LicenseAdapter extends RecyclerView.Adapter {
    public final ArrayList<LicenseItem> items;

    public LicenseAdapter(ArrayList<LicenseItem> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_license, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LicenseItem item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.license_name)).setText(item.name);
        ((TextView) row.findViewById(R.id.license_text)).setText(
                row.getContext().getString(R.string.license_row_detail, item.author, item.license.name));
        row.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.license.url));
            // Without a browser there is nowhere to show the licence.
            if (intent.resolveActivity(v.getContext().getPackageManager()) != null) {
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}

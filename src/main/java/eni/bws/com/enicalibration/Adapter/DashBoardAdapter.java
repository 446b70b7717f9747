/*
 * Shows dashboard cards, each made of a detail text and an image, in item_dashboard rows. The text
 * is set directly, while Picasso loads the image into the row's ImageView. The context passed to
 * the constructor is used only for Picasso; row inflation uses the parent's context.
 */
package eni.bws.com.enicalibration.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import eni.bws.com.enicalibration.Model.DashBoardModel;
import eni.bws.com.enicalibration.R;

import java.util.List;

public class DashBoardAdapter extends RecyclerView.Adapter<DashBoardAdapter.ViewHolder> {
    Context context;
    private List<DashBoardModel> list;

    public DashBoardAdapter(Context context, List<DashBoardModel> list) {
        this.list = list;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textDetails;
        public ImageView imvGraph;

        public ViewHolder(View itemView) {
            super(itemView);
            textDetails = itemView.findViewById(R.id.textDetails);
            imvGraph = itemView.findViewById(R.id.imvGraph);


        }
    }

    @Override
    public DashBoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard, parent, false);
        return new DashBoardAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DashBoardAdapter.ViewHolder holder, final int position) {
        final DashBoardModel myList = list.get(position);

        // The text is set before the image request, so it shows even if setting up the request
        // fails.
        holder.textDetails.setText(myList.getDetails());
        try {
            // Picasso loads the image off the main thread, scales it to 1500 by 1000 pixels and
            // puts it into imvGraph. A new request for the same ImageView replaces the earlier one
            // when a row is recycled.
            Picasso.with(context)
                    .load(myList.getImage())
                    .resize(1500, 1000)
                    .into(holder.imvGraph);
        } catch (Exception e) {
            // Only exceptions thrown while building the request are caught here. They are logged
            // and swallowed, so one bad image reference does not stop the list from binding.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}

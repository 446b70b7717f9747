/*
 * Shows recall notice report entries, one item_recall_notice_reports row per
 * RecallNoticeReportsModel. Each row shows the client, instrument, description, serial number,
 * location, calibration due value and count. onCreateViewHolder inflates and caches a row,
 * onBindViewHolder fills it for a position, and getItemCount sizes the list. The rows only display
 * data.
 */
package eni.bws.com.enicalibration.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Model.RecallNoticeReportsModel;
import eni.bws.com.enicalibration.R;

import java.util.List;

public class RecallNoticeReportsAdapter extends RecyclerView.Adapter<RecallNoticeReportsAdapter.ViewHolder> {
    /**
     * Holds the caller's list object, not a copy, and it is read on every bind and count.
     */
    private List<RecallNoticeReportsModel> list;

    public RecallNoticeReportsAdapter(List<RecallNoticeReportsModel> list) {
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textClientName;
        public TextView textInstrumentId;
        public TextView textDescription;
        public TextView textSerialNo;
        public TextView textLocation;
        public TextView textCalDue;
        public TextView textView4;

        /**
         * Caches the row's text views once per inflated row. Recycled rows reuse them, and
         * onBindViewHolder overwrites every one.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            textClientName = itemView.findViewById(R.id.textClientName);
            textInstrumentId = itemView.findViewById(R.id.textInstrumentId);
            textDescription = itemView.findViewById(R.id.textDescription);
            textSerialNo = itemView.findViewById(R.id.textSerialNo);
            textLocation = itemView.findViewById(R.id.textLocation);
            textCalDue = itemView.findViewById(R.id.textCalDue);
            textView4 = itemView.findViewById(R.id.textView4);
        }
    }

    @Override
    public RecallNoticeReportsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recall_notice_reports, parent, false);
        return new RecallNoticeReportsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecallNoticeReportsAdapter.ViewHolder holder, final int position) {
        // The position is always between 0 and getItemCount() - 1 while the list and the adapter
        // stay in step.
        final RecallNoticeReportsModel myList = list.get(position);

        holder.textClientName.setText(myList.getClientName());
        holder.textInstrumentId.setText(myList.getInstrumentID());
        holder.textDescription.setText(myList.getDescription());
        holder.textSerialNo.setText(myList.getSerialNo());
        holder.textLocation.setText(myList.getLocation());
        holder.textCalDue.setText(myList.getCalDue());
        // The count is shown in the view named textView4.
        holder.textView4.setText(myList.getCount());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and a null list throws here.
        return list.size();
    }
}

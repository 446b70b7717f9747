/*
 * Shows report lines in a RecyclerView as pairs of test name and value, one item_view_reports row
 * per ViewReportModel. The adapter inflates each row, caches its two TextViews in a ViewHolder and
 * fills them by position. The row count follows the size of the list passed to the constructor.
 */
package eni.bws.com.enicalibration.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Model.ViewReportModel;
import eni.bws.com.enicalibration.R;

import java.util.List;

public class ViewReportAdapter  extends RecyclerView.Adapter<ViewReportAdapter.ViewHolder> {


    private List<ViewReportModel> list;

    public ViewReportAdapter(List<ViewReportModel> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_reports,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getTest fills the label and getTestValue fills its value. Both are set on each bind, so
        // recycled rows are fully overwritten.
        ViewReportModel viewReportModel=list.get(position);
        holder.textReport.setText(viewReportModel.getTest());
        holder.textReportValue.setText(viewReportModel.getTestValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the two TextViews so rebinding skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView textReport;
        public TextView textReportValue;

        public ViewHolder(View itemView) {
            super(itemView);
            textReport= itemView.findViewById(R.id.textReport);
            textReportValue= itemView.findViewById(R.id.textReportValue);

        }
    }
}

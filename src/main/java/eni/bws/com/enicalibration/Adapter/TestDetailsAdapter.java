/*
 * Shows calibration test readings in a RecyclerView, one item_test_details row per
 * TestDetailModel. Each row holds five strings from the model at its position: range, normal,
 * as-found, as-left and result. The views are found once per ViewHolder and rebound as rows
 * scroll. The row count comes from the list passed to the constructor.
 */
package eni.bws.com.enicalibration.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Model.TestDetailModel;
import eni.bws.com.enicalibration.R;

import java.util.List;

public class TestDetailsAdapter extends RecyclerView.Adapter<TestDetailsAdapter.ViewHolder>{

    /**
     * The caller's list, used without copying. An empty list shows nothing, and null makes
     * getItemCount throw.
     */
    private List<TestDetailModel> list;

    public TestDetailsAdapter(List<TestDetailModel> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_details,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // All five fields are set on each bind, so a reused holder keeps nothing from the row it
        // showed before.
        TestDetailModel testDetailModel=list.get(position);
        holder.textRange.setText(testDetailModel.getRange());
        holder.textNormal.setText(testDetailModel.getNormal());
        holder.textAsFound.setText(testDetailModel.getAsfound());
        holder.textAsLeft.setText(testDetailModel.getAsleft());
        holder.textResult.setText(testDetailModel.getResult());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The ViewHolder finds the five TextViews once when the row is inflated and keeps them for
     * every later bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView textRange;
        public TextView textNormal;
        public TextView textAsFound;
        public TextView textAsLeft;
        public TextView textResult;

        public ViewHolder(View itemView) {
            super(itemView);
            textRange= itemView.findViewById(R.id.textRange);
            textNormal= itemView.findViewById(R.id.textNormal);
            textAsFound= itemView.findViewById(R.id.textAsFound);
            textAsLeft= itemView.findViewById(R.id.textAsLeft);
            textResult= itemView.findViewById(R.id.textResult);

        }
    }
}

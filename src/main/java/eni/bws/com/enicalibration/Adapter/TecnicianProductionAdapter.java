/*
 * Lists technician production records in a RecyclerView, one row per TechnicianProductionModel.
 * onCreateViewHolder inflates an item_technisian_reports row and a ViewHolder finds its ten
 * TextViews once. onBindViewHolder then fills those views from the model at the requested
 * position. getItemCount reports the size of the list passed to the constructor, which is the
 * adapter's only data.
 */
package eni.bws.com.enicalibration.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eni.bws.com.enicalibration.Model.TechnicianProductionModel;
import eni.bws.com.enicalibration.R;

import java.util.List;

public class TecnicianProductionAdapter extends RecyclerView.Adapter<TecnicianProductionAdapter.ViewHolder> {

   /**
    * This is the caller's own list, not a copy. An empty list shows no rows, and a null list makes
    * getItemCount throw.
    */
   private List<TechnicianProductionModel> list;

    public TecnicianProductionAdapter(List<TechnicianProductionModel> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which attaches the row on its own.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_technisian_reports, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every field is written on each bind, so a holder recycled from another position shows
        // only this record's values.
        TechnicianProductionModel technicianProductionModel=list.get(position);
        holder.textVeiwWONo.setText(technicianProductionModel.getWoNumber());
        holder.textVeiwSONo.setText(technicianProductionModel.getSoNumber());
        holder.textVeiwClient.setText(technicianProductionModel.getClient());
        holder.textVeiwInstrumentID.setText(technicianProductionModel.getInstrumentID());
        holder.textVeiwManufecturer.setText(technicianProductionModel.getManufacturer());
        holder.textVeiwCalDate.setText(technicianProductionModel.getCalDate());
        holder.textVeiwTechnicianName.setText(technicianProductionModel.getTechnicianName());
        holder.textVeiwHoursSpent.setText(technicianProductionModel.getHoursSpent());
        holder.textVeiwStatus.setText(technicianProductionModel.getStatus());
        // The count value goes into the view named textView4.
        holder.textView4.setText(technicianProductionModel.getCount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The ViewHolder caches its views so scrolling rebinds text without repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView textVeiwWONo;
        public TextView textVeiwSONo;
        public TextView textVeiwClient;
        public TextView textVeiwInstrumentID;
        public TextView textVeiwManufecturer;
        public TextView textVeiwCalDate;
        public TextView textVeiwTechnicianName;
        public TextView textVeiwHoursSpent;
        public TextView textVeiwStatus;
        public TextView textView4;

        public ViewHolder(View itemView) {
            super(itemView);
            textVeiwWONo= itemView.findViewById(R.id.textVeiwWONo);
            textVeiwSONo= itemView.findViewById(R.id.textVeiwSONo);
            textVeiwClient= itemView.findViewById(R.id.textVeiwClient);
            textVeiwInstrumentID= itemView.findViewById(R.id.textVeiwInstrumentID);
            textVeiwManufecturer= itemView.findViewById(R.id.textVeiwManufecturer);
            textVeiwCalDate= itemView.findViewById(R.id.textVeiwCalDate);
            textVeiwTechnicianName= itemView.findViewById(R.id.textVeiwTechnicianName);
            textVeiwHoursSpent= itemView.findViewById(R.id.textVeiwHoursSpent);
            textVeiwStatus= itemView.findViewById(R.id.textVeiwStatus);
            // The status-report row uses the same id, but the lookup runs only inside this
            // itemView, so the two layouts don't clash.
            textView4= itemView.findViewById(R.id.textView4);

        }
    }
}

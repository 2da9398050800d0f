/*
 * Binds each registration entry to a row that shows name, email, mobile, country and a status
 * label, along with a spinner and a details link. Picking Approve or Reject in the spinner only
 * reports the row position to the onStatus callback, so the caller makes the change. The details
 * link opens a modal dialog filled from the same list entry. Rows are keyed by position
 * throughout: the view type and item id both equal the position, and each listener keeps the
 * position it was bound with.
 */
package com.academy.bajaj.LMS.Activity.Approve_RegistrationList;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.academy.bajaj.LMS.Model.ApproveRegistration_Model.ApproveReg_Detail;
import com.academy.bajaj.R;

import java.util.ArrayList;
import java.util.List;

public class Approve__RegistrationAdapter extends RecyclerView.Adapter<Approve__RegistrationAdapter.MakeHolder> {
    /**
     * Starts empty, so the no-argument constructor yields zero rows; binding then never runs, and
     * the unset context and callback are never reached.
     */
    List<ApproveReg_Detail> detailList = new ArrayList<>();
    Context context;
    public onStatus on_status;

    public Approve__RegistrationAdapter() {
    }

    /**
     * Keeps the caller's list by reference, so later changes to it appear here once the adapter is
     * notified.
     */
    public Approve__RegistrationAdapter(List<ApproveReg_Detail> detailList, Context context, onStatus on_status) {
        this.detailList = detailList;
        this.context = context;
        this.on_status=on_status;
    }
    @Override
    public MakeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params but does not attach the view,
        // because RecyclerView adds it itself.
        View v = LayoutInflater.from(context).inflate(R.layout.approve_registration_adapter, parent, false);
        return new MakeHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MakeHolder holder, final int position) {

        holder.tv_name.setText(detailList.get(position).getName());
        holder.tv_emial.setText(detailList.get(position).getEmail());
        holder.tv_mobile.setText(detailList.get(position).getMobileNo());
        holder.tv_country.setText(detailList.get(position).getCountry());
        if (detailList.get(position).getStatus().equals("1")) {
            holder.checkStats.setText("Rejected");
        }else if (detailList.get(position).getStatus().equals("2")) {
            holder.checkStats.setText("Approved");
        }else {
            holder.checkStats.setText("Need Action");
        }
        // Status codes: 1 = rejected, 2 = approved, anything else still needs action


        List<String> statusOptions = new ArrayList<>();
        // Index 1 is Approve and index 2 is Reject, yet the callback receives only the row
        // position, not which of the two was chosen.
        statusOptions.add("Status");
        statusOptions.add("Approve");
        statusOptions.add("Reject");

        // A fresh adapter is built on every bind; the closed spinner uses spinnerlayout and the
        // open list uses the platform dropdown row. Setting it moves the selection back to index
        // 0, the prompt.
        ArrayAdapter statusAdapter = new ArrayAdapter(context, R.layout.spinnerlayout, statusOptions);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.sp_status.setAdapter(statusAdapter);
        // Replaced on every bind, so the listener always carries this row's current position.
        holder.sp_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "Status" prompt, also reported when the row is bound.
                if (i > 0) on_status.onStatusClick(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Builds a new dialog on each click; because it is not cancelable, back and outside
        // touches do nothing, and only the close icon or the OK button dismisses it.
        holder.tv_viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TextView okButton;
                final TextView userName;
                final TextView userEmail;
                final TextView userMobile;
                final TextView userDistrubutor;
                final TextView userDealership;
                final TextView userCountry;
                final TextView userQualification;
                final TextView userExp;
                final TextView userRegDate;
                final TextView userStatusUpdated;
                final ImageView closePopUp;

                final Dialog alertDialog = new Dialog(context,R.style.Theme_Dialog);
                alertDialog.setContentView(R.layout.viewreportlayout);
                alertDialog.setCancelable(false);

                okButton=alertDialog.findViewById(R.id.okk);
                userName=alertDialog.findViewById(R.id.userName);
                userEmail=alertDialog.findViewById(R.id.userEmail);
                userMobile=alertDialog.findViewById(R.id.userMobile);
                userDistrubutor=alertDialog.findViewById(R.id.userDistrubutor);
                userDealership=alertDialog.findViewById(R.id.userDealership);
                userCountry=alertDialog.findViewById(R.id.userCountry);
                userQualification=alertDialog.findViewById(R.id.userQualification);
                userExp=alertDialog.findViewById(R.id.userExp);
                userRegDate=alertDialog.findViewById(R.id.userRegDate);
                userStatusUpdated=alertDialog.findViewById(R.id.userStatusUpdated);
                closePopUp=alertDialog.findViewById(R.id.closePopUp);

                // Every field comes from the entry at the bound position, the same entry the
                // tapped row shows.
                userName.setText(detailList.get(position).getName());
                userEmail.setText(detailList.get(position).getEmail());
                userMobile.setText(detailList.get(position).getMobileNo());
                userDistrubutor.setText(detailList.get(position).getDistributorName());
                userDealership.setText(detailList.get(position).getDealershipName());
                userCountry.setText(detailList.get(position).getCountry());
                userQualification.setText(detailList.get(position).getQualification());
                userExp.setText(detailList.get(position).getExperienceWithBajaj());
                userRegDate.setText(detailList.get(position).getRegisteredDate());
                userStatusUpdated.setText(detailList.get(position).getStatusUpdatedOn());



                closePopUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                alertDialog.show();
            }
        });
    }



    @Override
    public int getItemCount() {
        return detailList.size();
    }

    /**
     * Looks up the row's child views once, when the row is inflated, so binding only sets text and
     * listeners.
     */
    public class MakeHolder extends RecyclerView.ViewHolder {
        LinearLayout downloadLayout;
        LinearLayout ln_fileCounts;
        TextView tv_name, tv_mobile, tv_emial, tv_delaership, tv_country, tv_distributor,checkStats;
        Spinner sp_status;
        TextView  tv_viewDetails;
        public MakeHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            tv_emial = view.findViewById(R.id.tv_emial);
            sp_status = view.findViewById(R.id.sp_status);
            tv_viewDetails = view.findViewById(R.id.tv_viewDetails);
            tv_country = view.findViewById(R.id.tv_country);
            checkStats = view.findViewById(R.id.checkStats);
        }
    }

    /**
     * The id is the position itself, so it changes whenever entries move in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for
     * another position and each position inflates its own row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Implemented by the owner of the adapter; onStatusClick receives the adapter position of the
     * row whose spinner moved off the prompt.
     */
    public interface onStatus{
        public void onStatusClick(int position);
    }
}

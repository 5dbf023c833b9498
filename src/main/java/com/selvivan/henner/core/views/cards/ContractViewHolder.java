/*
 * Binds one contract card: a circle tinted by the beneficiary's relationship, a line combining the
 * contract type and name, and a formatted date. bind takes values from both the contract and the
 * beneficiary and passes them to three public setters, which can also be called on their own.
 */
package com.selvivan.henner.core.views.cards;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.models.user.Beneficiary;
import com.selvivan.henner.core.models.user.BeneficiaryRelationship;
import com.selvivan.henner.core.views.widgets.CircleRelativeLayout;

import org.joda.time.LocalDateTime;

public class ContractViewHolder extends RecyclerView.ViewHolder {
   private final Context context;
   private final CircleRelativeLayout circleImage;
   private final TextView typeText;
   private final TextView dateText;

   public ContractViewHolder(View itemView, Context context) {
      super(itemView);

      this.context = context;

      this.circleImage = (CircleRelativeLayout) itemView.findViewById(R.id.crl_circle_image_contrat);
      this.typeText = (TextView) itemView.findViewById(R.id.cftv_type_contract_cardview);
      this.dateText = (TextView) itemView.findViewById(R.id.cftv_date_contract_cardview);
   }

   public void bind(Contract contract, Beneficiary beneficiary, LocalDateTime date) {
      setCircleColor(beneficiary.getCodeLienParente());
      setContractType(beneficiary.isContratComplementaire(),
            beneficiary.isContratSurcomplementaire(),
            contract.getCollective(),
            contract.getLabel());
      setDate(date);
   }

   public void setCircleColor(BeneficiaryRelationship codeLienParente) {
      // getBackgroundColor must return a color resource id, which ContextCompat resolves against
      // the holder's context.
      circleImage.setColor(ContextCompat.getColor(context, codeLienParente.getBackgroundColor()));
   }

   /**
    * The type is chosen in this order: complementary and not collective gives individual;
    * otherwise surcomplementary gives surcomplementary; otherwise collective, the default. So
    * complementaire=true, collective=false gives individual even when surcomplementaire is true,
    * while complementaire=true, collective=true, surcomplementaire=true gives surcomplementary.
    */
   public void setContractType(boolean complementaire, boolean surcomplementaire, boolean collective, String name) {
      int type = R.string.contract_health_collective;

      if (complementaire && !collective) {
         type = R.string.contract_health_individual;
      } else if (surcomplementaire) {
         type = R.string.contract_health_surcomplementary;
      }

      // The type label and the contract name are inserted into one format string, so their order
      // and wording come from that resource.
      typeText.setText(context.getString(R.string.ctv_contract_type_name, context.getString(type), name));
   }

   public void setDate(LocalDateTime date) {
      // A null date clears the previous text, which may come from a recycled row.
      if (date != null) {
         // Joda's toString formats the date with the pattern string, and the result is inserted
         // into the card's date format string.
         dateText.setText(context.getString(R.string.ctv_date_contract_cardview, date.toString(context.getString(R.string.date_pattern))));
      } else {
         dateText.setText("");
      }
   }
}

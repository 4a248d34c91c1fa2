/*
 * Shows one service info type, read by the id in the launching intent, and lets the user pick an
 * insurance type for it. onCreate fills the title and two text views from the repository and posts
 * a navigation event carrying the type. It then builds a vertical list with one inflated row per
 * enum value, skipping ASSISTANCE, and places grey dividers between and after the rows. Tapping a
 * row opens ServiceInfoActivity with the service info id and the chosen insurance type name as
 * extras.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import fluo.android.R;
import fluo.android.database.repository.InsuranceTypeRepository;
import fluo.android.database.repository.ServiceInfoTypeRepository;
import fluo.android.event.ServiceInfoNavEvent;
import fluo.android.util.Utils;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.ServiceInfoType;

import javax.inject.Inject;

import timber.log.Timber;

public class ServiceInfoInsuranceTypeActivity extends AbstractFluoActivity {
    @Inject
    ServiceInfoTypeRepository serviceInfoTypeRepository;

    @Inject
    InsuranceTypeRepository insuranceTypeRepository;

    @InjectView(R.id.list_insurance)
    LinearLayout insuranceListView;

    @InjectView(R.id.item_description)
    TextView detail;

    @InjectView(R.id.service_info_description)
    TextView serviceInfoDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_service_info_insurance_type, false);

        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // The id extra comes from the previous screen. Without it there is no type to show, so the
        // activity logs the problem and finishes.
        String selectedUUID = this.getIntent().getStringExtra(IntentParamEnum.id.getKey());
        if (selectedUUID == null) {
            Timber.e("No selected ServiceInfoType, closing activity" + getClass());
            finish();
        } else {
            ServiceInfoType serviceInfoType = serviceInfoTypeRepository.getServiceInfoTypeById(selectedUUID);
            setTitle(serviceInfoType.getName());
            detail.setText(Html.fromHtml(Utils.formatText(serviceInfoType.getDetails(), true)));
            serviceInfoDescription.setText(serviceInfoType.getSelectInsuranceTypeDescription());
            eventBus.post(new ServiceInfoNavEvent(serviceInfoType, null, null));
        }
        // Counts the rows added so far. It only decides whether a divider goes before the next
        // row, so the first row has none.
        int idxInsuranceType = 0;
        // Empties the container before rows are added, so it holds only the rows built below.
        insuranceListView.removeAllViews();

        LayoutInflater inflater = getLayoutInflater();
        for(InsuranceTypeEnum insuranceTypeEnum: InsuranceTypeEnum.valuesOrdered()) {
            // Assistance is not offered as a choice in this list
            if(InsuranceTypeEnum.ASSISTANCE.equals(insuranceTypeEnum)) {
                continue;
            }
            if (idxInsuranceType > 0) {
                View divider = inflater.inflate(R.layout.layout_divider_grey, insuranceListView, false);
                insuranceListView.addView(divider);
            }
            View childView = inflater.inflate(R.layout.item_name_description_with_icon_large, insuranceListView, false);
            ImageView imageViewIcon = (ImageView) childView.findViewById(R.id.item_icon);
            // Looks up the repository record for this enum value to choose its icon. When no
            // drawable is found, the icon view is hidden and the row shows text only.
            Drawable insuranceTypeDrawable = Utils.findInsuranceTypeDrawable(ServiceInfoInsuranceTypeActivity.this, insuranceTypeRepository.findByInsuranceTypeEnum(insuranceTypeEnum));
            if(insuranceTypeDrawable != null) {
                imageViewIcon.setVisibility(View.VISIBLE);
                imageViewIcon.setImageDrawable(insuranceTypeDrawable);
                imageViewIcon.setColorFilter(getResources().getColor(R.color.dark_grey));
            } else {
                imageViewIcon.setVisibility(View.GONE);
            }
            TextView textViewItem = (TextView) childView.findViewById(R.id.item_name);
            textViewItem.setText(insuranceTypeEnum.getLabel());

            ((TextView) childView.findViewById(R.id.item_description)).setVisibility(View.GONE);

            insuranceListView.addView(childView);

            // The listener captures this iteration's enum value and the selected id, so each row
            // starts the next screen with its own insurance type.
            View.OnClickListener clickListenerOnInsurance = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(ServiceInfoInsuranceTypeActivity.this, ServiceInfoActivity.class);
                    intent.putExtra(IntentParamEnum.id.getKey(), selectedUUID);
                    // Passes the enum constant's name rather than its display label.
                    intent.putExtra(IntentParamEnum.insuranceType.getKey(), insuranceTypeEnum.name());
                    startActivity(intent);
                }
            };
            childView.setOnClickListener(clickListenerOnInsurance);

            idxInsuranceType++;
        }
        // Closes the list with a trailing divider. Example: with three non-assistance types the
        // layout holds row, divider, row, divider, row, divider. The dividers before rows two and
        // three come from the index check, and the last one comes from here.
        View divider = inflater.inflate(R.layout.layout_divider_grey, insuranceListView, false);
        insuranceListView.addView(divider);
    }
}

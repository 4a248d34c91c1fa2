/*
 * Shows the description of one service-info type and the user's cards, and opens the detail screen
 * for the card the user taps. onCreate looks up the type by the id extra, posts a navigation event
 * on the event bus and builds the card adapter. onResume then refills that adapter from the user's
 * current person. The click handler forwards the type id, the tapped card's product id and the raw
 * insurance-type extra to the detail screen.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import fluo.android.R;
import fluo.android.database.repository.ServiceInfoTypeRepository;
import fluo.android.event.ServiceInfoNavEvent;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.rest.dto.user.PersonDTO;
import fluo.android.service.UserService;
import fluo.android.ui.adapter.UserCardAdapter;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.ServiceInfoType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ServiceInfoActivity extends AbstractFluoActivity {

    @Inject UserService userService;
    @Inject ServiceInfoTypeRepository serviceInfoTypeRepository;

    @InjectView(R.id.listView) ListView userCardsView;
    @InjectView(R.id.service_info_description) TextView serviceInfoDescription;

    private UserCardAdapter userCardAdapter;

    /**
     * Runs after onCreate and on each return to the screen, replacing the adapter's contents with
     * the person's cards. It relies on the adapter created in onCreate.
     */
    @Override public void onResume() {
        super.onResume();

        final PersonDTO person = userService.getPerson();
        userCardAdapter.clear();
        userCardAdapter.addAll(person.getCards());
        userCardsView.invalidate();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_service_infos, false);

        final String selectedUUID = getIntent().getStringExtra(IntentParamEnum.id.getKey());
        // Without an id there is no type to show, so the screen closes.
        if (selectedUUID == null) {
            Timber.e("No selected ServiceInfoType, closing activity" + getClass());
            finish();
        } else {
            ServiceInfoType serviceInfoType = serviceInfoTypeRepository.getServiceInfoTypeById(selectedUUID);
            setTitle(serviceInfoType.getName());

            String insuranceTypeEnumName = getIntent().getStringExtra(IntentParamEnum.insuranceType.getKey());
            InsuranceTypeEnum insuranceType = null;
            // An empty or missing insurance-type extra leaves insuranceType null. A non-empty
            // value must match an enum constant name exactly, or valueOf throws
            // IllegalArgumentException.
            if (!TextUtils.isEmpty(insuranceTypeEnumName))
                insuranceType = InsuranceTypeEnum.valueOf(insuranceTypeEnumName);

            // No product has been chosen at this step, so the event carries null for it.
            eventBus.post(new ServiceInfoNavEvent(serviceInfoType, insuranceType, null));

            serviceInfoDescription.setText(serviceInfoType.getSelectCardDescription());
            final List<PersonCardDTO> userCards = userService.getUserCards();
            // The adapter gets a fresh copy of the cards, so the list returned by the service is
            // not the one the adapter holds.
            userCardAdapter = new UserCardAdapter(this, R.layout.item_generic_with_image, new ArrayList<>(userCards));
            userCardAdapter.setBackgroundColor(false);
            userCardsView.setAdapter(userCardAdapter);
            userCardsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    final PersonCardDTO personCard = (PersonCardDTO) parent.getItemAtPosition(position);
                    Timber.i("select card=%s", personCard);
                    Intent intent = new Intent(ServiceInfoActivity.this, ServiceInfoDetailActivity.class);
                    intent.putExtra(IntentParamEnum.productId.getKey(), personCard.getProductId());
                    intent.putExtra(IntentParamEnum.id.getKey(), selectedUUID);
                    // The insurance type is passed on as the original string, so the detail screen
                    // repeats the same empty check and enum lookup.
                    intent.putExtra(IntentParamEnum.insuranceType.getKey(), getIntent().getStringExtra(IntentParamEnum.insuranceType.getKey()));
                    startActivity(intent);
                }
            });
        }
    }

}

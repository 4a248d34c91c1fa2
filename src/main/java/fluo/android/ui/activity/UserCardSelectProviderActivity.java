/*
 * Lists the banks from ProviderRepository and, when one is tapped, opens
 * UserCardSelectProductActivity with that provider's id. The back_userCards and back_home flags
 * and the insurance type are read from the launching intent once in onCreate. They are then copied
 * onto every outgoing intent, so they pass through this screen unchanged.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import fluo.android.R;
import fluo.android.database.repository.ProviderRepository;
import fluo.android.ui.adapter.ProviderArrayAdapter;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.Provider;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * activity to select a bank when ajouter carte
 */
public class UserCardSelectProviderActivity extends AbstractFluoActivity {

    @Inject
    ProviderRepository providerRepository;

    @InjectView(R.id.listView)
    ListView providerListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // providerListView and providerRepository are used right after this call, so both must be
        // set by the time it returns.
        super.onCreate(savedInstanceState, R.layout.list_provider);
        setTitle("Choisir une banque");

        // Arguments
        final boolean back_userCards = getIntent().getBooleanExtra(IntentParamEnum.back_userCards.getKey(), false);
        // Either flag defaults to false when the launching intent does not carry it.
        final boolean back_home = getIntent().getBooleanExtra(IntentParamEnum.back_home.getKey(), false);
        final InsuranceTypeEnum insuranceType = getInsuranceTypeEnum();

        final ProviderArrayAdapter adapter
                = new ProviderArrayAdapter(this, R.layout.item_generic_with_image, providerRepository.getAllBanks());
        providerListView.setAdapter(adapter);
        providerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // The item is one of the Provider objects returned by getAllBanks, and its id is
                // all the next screen receives about the choice.
                Provider itemAtPosition = (Provider) adapter.getItemAtPosition(position);
                Timber.i("select provider %s", itemAtPosition);
                Intent intent = new Intent(UserCardSelectProviderActivity.this, UserCardSelectProductActivity.class);
                intent.putExtra(IntentParamEnum.providerId.getKey(), itemAtPosition.getId());
                intent.putExtra(IntentParamEnum.back_userCards.getKey(), back_userCards);
                intent.putExtra(IntentParamEnum.back_home.getKey(), back_home);
                // The insurance type is forwarded only when one was given, and it is sent as the
                // constant's name string rather than as the enum itself.
                if (insuranceType != null) {
                    intent.putExtra(IntentParamEnum.insuranceType.getKey(), insuranceType.name());
                }
                startActivity(intent);
            }
        });

    }
}

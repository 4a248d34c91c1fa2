/*
 * Shows the service contacts of one service-info type for one product and turns user actions into
 * phone, browser or email intents. onCreate reads the type id, product id and optional insurance
 * type from the intent, posts a navigation event, and fills the product card header. It then
 * builds the list of matching service infos and adds one row view per entry. The three
 * onEventMainThread handlers react to call, URL and email events through the event bus inherited
 * from the base class.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.InjectView;

import fluo.android.R;
import fluo.android.database.repository.InsuranceTypeRepository;
import fluo.android.database.repository.ProductRepository;
import fluo.android.database.repository.ServiceInfoRepository;
import fluo.android.database.repository.ServiceInfoTypeRepository;
import fluo.android.event.ServiceInfoCallEvent;
import fluo.android.event.ServiceInfoEmailEvent;
import fluo.android.event.ServiceInfoNavEvent;
import fluo.android.event.ServiceInfoUrlEvent;
import fluo.android.ui.adapter.ServiceInfoDetailAdapter;
import fluo.android.util.Utils;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.Product;
import fluo.domain.ServiceInfo;
import fluo.domain.ServiceInfoType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ServiceInfoDetailActivity extends AbstractFluoActivity {

    @Inject ServiceInfoTypeRepository serviceInfoTypeRepository;
    @Inject ServiceInfoRepository serviceInfoRepository;
    @Inject ProductRepository productRepository;
    @Inject InsuranceTypeRepository insuranceTypeRepository;

    @InjectView(R.id.productLayout) TableLayout productLayout;
    @InjectView(R.id.img) ImageView cardImage;
    @InjectView(R.id.textViewItem) TextView cardText;
    @InjectView(R.id.textViewDetail) TextView cardDescription;
    @InjectView(R.id.serviceInfoList) LinearLayout serviceInfoListView;

    /**
     * ACTION_DIAL opens the dialer with the number prefilled from the tel: URI; it does not place
     * the call itself.
     */
    public void onEventMainThread(ServiceInfoCallEvent event) {
        Timber.d("User make a call to service", event);
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + event.getPhoneInfo().getNumber()));
        startActivity(callIntent);
    }

    public void onEventMainThread(ServiceInfoUrlEvent event) {
        Timber.d("User make a browse to service", event.getUrl());
        // The event's URL is parsed as given and handed to whichever app handles ACTION_VIEW for
        // it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl()));
        startActivity(browserIntent);
    }

    public void onEventMainThread(ServiceInfoEmailEvent event) {
        Timber.d("User make an email to service", event.getServiceInfo());
        // The message/rfc822 type narrows the chooser to apps handling that mail type. EXTRA_EMAIL
        // takes an array of recipients, and the message gets the service name as subject and an
        // empty body.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{event.getServiceInfo().getEmail()});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, event.getServiceInfo().getName());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, "Envoyer un courriel"));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_service_info_detail, true);

        final String selectedUUID = getIntent().getStringExtra(IntentParamEnum.id.getKey());
        final String productId = getIntent().getStringExtra(IntentParamEnum.productId.getKey());
        // Both extras are required; a missing type id or product id closes the screen before
        // anything is loaded.
        if (selectedUUID == null) {
            Timber.e("No selected ServiceInfoType, closing activity" + getClass());
            finish();
        } else if (productId == null) {
            Timber.e("No selected Product, closing activity" + getClass());
            finish();
        } else {
            String insuranceTypeEnumName = getIntent().getStringExtra(IntentParamEnum.insuranceType.getKey());
            InsuranceTypeEnum insuranceType = null;
            if (!TextUtils.isEmpty(insuranceTypeEnumName))
                insuranceType = InsuranceTypeEnum.valueOf(insuranceTypeEnumName);

            final ServiceInfoType serviceInfoType = serviceInfoTypeRepository.getServiceInfoTypeById(selectedUUID);
            final Product product = productRepository.findByProductId(productId);

            eventBus.post(new ServiceInfoNavEvent(serviceInfoType, insuranceType, product));

            List<ServiceInfo> serviceInfoList = null;
            // With an insurance type, service infos are gathered from the product's active
            // insurances of that type, keeping only those active today. Example: two matching
            // insurances holding 3 and 0 service infos, with 2 of the 3 active today, give a list
            // of 2. If no insurance matches, the list stays null.
            if (insuranceType != null) {
                Timber.d("Looking for service info on insurance level");
                final InsuranceType type = insuranceTypeRepository.findByInsuranceTypeEnum(insuranceType);
                final List<Insurance> insurances = product.getActiveInsurancesOfType(type);
                if (insurances != null && insurances.size() > 0) {
                    serviceInfoList = new ArrayList<>();
                    for (Insurance insurance : insurances) {
                        final List<ServiceInfo> serviceInfos = insurance.getServiceInfos();
                        if (serviceInfos != null && serviceInfos.size() > 0) {
                            for (ServiceInfo serviceInfo : serviceInfos) {
                                if (serviceInfo.isActiveToday()) {
                                    serviceInfoList.add(serviceInfo);
                                }
                            }
                        }
                    }
                    Timber.d("Founded " + serviceInfoList.size() + " serviceInfo on insurance " + type.getName() + " for product " + product.getProductLabelAndExtension());
                }
            }

            setTitle(serviceInfoType.getName());

            // When no drawable is found, the image view keeps whatever image the layout gave it.
            Drawable d = Utils.findProductDrawable(this, product);
            if (d != null) {
                cardImage.setImageDrawable(d);
            }
            cardText.setText(product.getProductLabelAndExtension());
            cardText.setTextColor(Color.BLACK);
            cardDescription.setText(product.getProvider().getName());
            cardDescription.setTextColor(Color.DKGRAY);

            // fall back to the product's service infos when none were found on the insurance level
            if (serviceInfoList == null || serviceInfoList.size() == 0) {
                // This branch is reached when no insurance type was given, when no insurance
                // matched, or when the insurances held no service info active today. The last case
                // leaves an empty list rather than null.
                serviceInfoList = new ArrayList<>();
                for (ServiceInfo serviceInfo : serviceInfoRepository.getServiceInfoByProductPk(product.getPk())) {
                    if (serviceInfo.isActiveToday()) {
                        serviceInfoList.add(serviceInfo);
                    }
                }
            }

            // Of the gathered service infos, only those linked to the selected type are shown.
            // This can leave the list empty, in which case no rows are added.
            final List<ServiceInfo> items = new ArrayList<>();
            for (ServiceInfo serviceInfo : serviceInfoList) {
                if (serviceInfo.haveServiceInfoType(serviceInfoType)) {
                    items.add(serviceInfo);
                }
            }

            ServiceInfoDetailAdapter itemsAdapter = new ServiceInfoDetailAdapter(this, items);
            // Rows go straight into a LinearLayout, so every row view is built at once from the
            // adapter, passing null as the view to reuse. Removing existing views first means the
            // container holds only this list's rows.
            serviceInfoListView.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                serviceInfoListView.addView(itemsAdapter.getView(i, null, serviceInfoListView));
            }
        }
    }

}

/*
 * Renders each ServiceInfo as a list row that lists its contact details, with taps turned into
 * EventBus events. getView fills the name and description views, clears the detail LinearLayout,
 * and then appends rows in a fixed order: email, URL, each phone, each fax and the schedule
 * details, with grey dividers between groups. Taps on the email, URL and phone rows post
 * ServiceInfoEmailEvent, ServiceInfoUrlEvent and ServiceInfoCallEvent on the default EventBus,
 * leaving the action to whatever subscribes; fax rows have no listener. After all rows are added,
 * the last divider placed in the list is removed so that no divider follows the final row.
 */
package fluo.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import fluo.android.R;
import fluo.android.event.ServiceInfoCallEvent;
import fluo.android.event.ServiceInfoEmailEvent;
import fluo.android.event.ServiceInfoUrlEvent;
import fluo.android.util.Utils;
import fluo.domain.FaxInfo;
import fluo.domain.PhoneInfo;
import fluo.domain.ServiceInfo;
import fluo.domain.ServiceInfoSchedule;

import java.util.ArrayList;
import java.util.List;

public class ServiceInfoDetailAdapter extends ArrayAdapter<ServiceInfo> {

    Context context;
    int layoutResourceId = R.layout.item_service_info;
    List<ServiceInfo> data = null;

    public ServiceInfoDetailAdapter(Context context, List<ServiceInfo> data) {
        super(context, R.layout.item_service_info, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is fetched before the null check because the divider rows below are
        // inflated from it even when convertView is reused.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        if (convertView == null) {
            convertView = inflater.inflate(layoutResourceId, parent, false);
        }

        final ServiceInfo item = data.get(position);
        View divider;

        TextView textViewItemName = (TextView) convertView.findViewById(R.id.item_name);
        divider = convertView.findViewById(R.id.item_name_divider);
        // The name and its divider show only when the list holds more than one service info; with
        // a single entry, neither shows.
        if (data.size()>1) {
            textViewItemName.setText(item.getName());
            textViewItemName.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            textViewItemName.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        TextView textViewItemDescription = (TextView) convertView.findViewById(R.id.item_description);
        divider = convertView.findViewById(R.id.item_description_divider);
        if (TextUtils.isEmpty(item.getDescription())) {
            textViewItemDescription.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            textViewItemDescription.setText(Html.fromHtml(Utils.formatText(item.getDescription(),true)));
            textViewItemDescription.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }


        LinearLayout listViewItemDetail = (LinearLayout) convertView.findViewById(R.id.listViewDetail);
        // A recycled row still holds the detail rows of its previous item, so the list is emptied
        // before anything is appended.
        listViewItemDetail.removeAllViews();

        // Only the schedule details are gathered into this list, so it holds at most one string.
        List<String> serviceInfoDetails = new ArrayList<>();

        // email
        if (!TextUtils.isEmpty(item.getEmail())) {
            // "divider" sous l'email
            divider = inflater.inflate(R.layout.layout_divider_grey, parent, false);

            final String txt = item.getEmail();

            TextView emailView = new TextView(listViewItemDetail.getContext());
            emailView.setText(txt);
            // The listener posts the whole item rather than just the address, so the subscriber
            // receives the service info itself.
            emailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Send Email
                    EventBus.getDefault().post(new ServiceInfoEmailEvent(item));
                }
            });
            // Padding is in pixels: 10 above and 10 below.
            emailView.setPadding(0, 10, 0, 10);

            listViewItemDetail.addView(emailView);
            listViewItemDetail.addView(divider);
        }

        // url
        if (!TextUtils.isEmpty(item.getUrl())) {
            final String txt = item.getUrl();

            TextView urlView = new TextView(listViewItemDetail.getContext());
            urlView.setText(txt);
            urlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL event carries only the text, which is captured as final for the
                    // listener.
                    EventBus.getDefault().post(new ServiceInfoUrlEvent(txt));
                }
            });
            urlView.setPadding(0, 10, 0, 10);

            listViewItemDetail.addView(urlView);
            divider = inflater.inflate(R.layout.layout_divider_grey, parent, false);
            listViewItemDetail.addView(divider);
        }

        // téléphone
        if (item.getPhoneInfos() != null) {
            // item and phoneInfo are final so that each listener captures its own phone; the title
            // and the number line both post the same call event.
            for (final PhoneInfo phoneInfo : item.getPhoneInfos()) {
                String numberTxt = phoneInfo.getNumber();
                // A phone with an empty number adds nothing, not even a divider.
                if (!TextUtils.isEmpty(numberTxt)) {
                    if (!TextUtils.isEmpty(phoneInfo.getCost())) {
                        // The cost follows the number after a space: number "X" with cost "Y"
                        // shows "X Y".
                        numberTxt += " " + phoneInfo.getCost();
                    }

                        //titre
                        TextView titleView = new TextView(listViewItemDetail.getContext());
                        // The title shows the phone label, followed by the country when one is
                        // set. It is coloured blue and has top padding only, so it sits close to
                        // the number below.
                        titleView.setText("Téléphone" + (TextUtils.isEmpty(phoneInfo.getCountry())?"":" " + phoneInfo.getCountry()));
                        titleView.setTextColor(Color.BLUE);
                        titleView.setPadding(0, 10, 0, 0);
                        titleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Call
                                EventBus.getDefault().post(new ServiceInfoCallEvent(item,phoneInfo));
                            }
                        });
                        listViewItemDetail.addView(titleView);

                        //phone num
                        TextView textView = new TextView(listViewItemDetail.getContext());
                        textView.setText(numberTxt);
                        textView.setPadding(0, 10, 0, 10);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Call
                                EventBus.getDefault().post(new ServiceInfoCallEvent(item,phoneInfo));
                            }
                        });
                        listViewItemDetail.addView(textView);

                        //divider
                        divider = inflater.inflate(R.layout.layout_divider_grey, parent, false);
                        listViewItemDetail.addView(divider);
                }
            }
        }

        // fax
        if (item.getFaxInfos() != null) {
            for (final FaxInfo faxInfo : item.getFaxInfos()) {
                String numberTxt = faxInfo.getNumber();
                // Fax rows match the phone rows in text and layout but have no click listener.
                if (!TextUtils.isEmpty(numberTxt)) {
                    if (!TextUtils.isEmpty(faxInfo.getCost())) {
                        numberTxt += " " + faxInfo.getCost();
                    }

                    //Titre
                    TextView titleView = new TextView(listViewItemDetail.getContext());
                    titleView.setText("Fax" + (TextUtils.isEmpty(faxInfo.getCountry()) ? "" : " " + faxInfo.getCountry()));
                    titleView.setTextColor(Color.BLUE);
                    titleView.setPadding(0, 10, 0, 0);
                    listViewItemDetail.addView(titleView);

                    //fax num
                    TextView textView = new TextView(listViewItemDetail.getContext());
                    textView.setText(numberTxt);
                    textView.setPadding(0, 10, 0, 10);
                    listViewItemDetail.addView(textView);

                    //divider
                    divider = inflater.inflate(R.layout.layout_divider_grey, parent, false);
                    listViewItemDetail.addView(divider);
                }
            }
        }

        ServiceInfoSchedule serviceInfoSchedule = item.getServiceInfoSchedule();
        // A schedule is listed only when it is present and its details are non-empty.
        if (serviceInfoSchedule!=null && !TextUtils.isEmpty(serviceInfoSchedule.getDetails())) {
            serviceInfoDetails.add(serviceInfoSchedule.getDetails());
       }

        int idx = 0;
        for (String serviceInfoDetail: serviceInfoDetails) {
            TextView textView = new TextView(listViewItemDetail.getContext());
            textView.setText(serviceInfoDetail);
            listViewItemDetail.addView(textView);

            idx++;

            // divider between schedule entries, not after the last one
            divider = inflater.inflate(R.layout.layout_divider_grey, parent, false);
            // With a single schedule entry, idx equals the size after the first pass, so that
            // entry's divider is inflated but never added.
            if (idx<serviceInfoDetails.size()) {
                listViewItemDetail.addView(divider);
            }
        }

        // supress last divider
        listViewItemDetail.removeView(divider);

        // The removal above took out the divider assigned last. One added after the final email,
        // URL, phone or fax row is removed. One the schedule loop inflated without adding is not a
        // child of the list, so removeView leaves the list unchanged. Example: an email plus one
        // phone and no schedule leaves email, divider, title, number.
        return convertView;
    }


}

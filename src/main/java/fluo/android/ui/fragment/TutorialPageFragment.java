/*
 * One tutorial page. create packs position, name, details and code into the fragment's arguments.
 * onCreateView shows the name and details from those arguments. setUserVisibleHint posts a
 * TutorialInfoEvent with the name and code whenever the page becomes visible to the user.
 */
package fluo.android.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import fluo.android.R;
import fluo.android.event.TutorialInfoEvent;

import javax.inject.Inject;

/**
 * One page of the tutorial: its title and details. Posts a TutorialInfoEvent each time the pager
 * shows it.
 */
public class TutorialPageFragment extends Fragment {
    private static final String ARG_POSITION = "position";
    private static final String ARG_NAME = "name";
    private static final String ARG_DETAILS = "details";
    private static final String ARG_CODE = "code";

    /**
     * Must be injected before setUserVisibleHint(true) is called, since the post below
     * dereferences it.
     */
    @Inject
    EventBus eventBus;

    /**
     * Values go into an arguments Bundle instead of fields because the framework recreates
     * fragments through the no-argument constructor and restores only the arguments.
     */
    public static TutorialPageFragment create(int position, String name, String details, String code) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_NAME, name);
        args.putString(ARG_DETAILS, details);
        args.putString(ARG_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        ((TextView) view.findViewById(R.id.tutorial_title)).setText(getArguments().getString(ARG_NAME));
        ((TextView) view.findViewById(R.id.tutorial_details)).setText(getArguments().getString(ARG_DETAILS));
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint also arrives with false when the page leaves view. Only the true case posts, so
        // each time the page comes into view yields one event.
        if (isVisibleToUser) {
            eventBus.post(new TutorialInfoEvent(getArguments().getString(ARG_NAME), getArguments().getString(ARG_CODE)));
        }
    }
}

/*
 * Shows a full-screen tutorial with one pager page per tutorial entry from the repository.
 * onCreate hides the action bar, builds a page fragment for each entry, injects it, and stores it
 * in mTutoFragments. The pager adapter then serves pages from that list, and the circle indicator
 * follows the pager. The back button is disabled, so the tutorial closes only through the finish
 * button, which posts TutorialFinishEvent before finishing.
 */
package fluo.android.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.viewpagerindicator.CirclePageIndicator;

import fluo.android.R;
import fluo.android.database.Repository;
import fluo.android.event.TutorialFinishEvent;
import fluo.android.ui.fragment.TutorialPageFragment;
import fluo.domain.TutorialInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TutorialActivity extends AbstractFluoActivity {
    private TutorialPagerAdapter mPagerAdapter;
    @Inject
    Repository repository;

    /**
     * Filled in onCreate before the adapter is attached; the adapter reads its size and elements
     * directly.
     */
    private List<TutorialPageFragment> mTutoFragments = new ArrayList<>();

    @InjectView(R.id.pager)
    ViewPager mPager;

    @InjectView(R.id.button_finish)
    Button mButtonFinish;

    @InjectView(R.id.indicator)
    CirclePageIndicator mIndicator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_tutorial);

        getActionBar().hide();

        List<TutorialInfo> tutorialInfos = repository.getTutorialInfoRepository().getInfoTutorial();
        // Page numbers start at 1. Example: three entries give fragments numbered 1, 2 and 3,
        // while the pager still reaches them at indices 0 to 2.
        int position = 1;
        for (TutorialInfo tutorialInfo : tutorialInfos) {
            Timber.i("Tutorial %s", tutorialInfo.getName() != null ? tutorialInfo.getName() : "No title");
            TutorialPageFragment tutorialPageFragment = TutorialPageFragment.create(position++, tutorialInfo.getName(), tutorialInfo.getDetails(), tutorialInfo.getCode());
            // Each fragment is passed to the activity's inject before being stored, so it has its
            // dependencies before the pager shows it.
            inject(tutorialPageFragment);
            mTutoFragments.add(tutorialPageFragment);
        }

        // Instantiate a PagerAdapter and bind it to the ViewPager.
        mPagerAdapter = new TutorialPagerAdapter(getFragmentManager());
        // The adapter is set after the fragment list is complete, so getCount reports every page
        // from the start.
        mPager.setAdapter(mPagerAdapter);
        // The indicator must get the pager after the adapter is set, so it can read the page
        // count.
        mIndicator.setViewPager(mPager);

        mButtonFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new TutorialFinishEvent());
                finish();
            }
        });
    }

    /**
     * Leaving back empty means the user cannot dismiss the tutorial without pressing the finish
     * button.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }


    /**
     * Returns stored fragments instead of creating new ones; the position passed in is the
     * zero-based list index.
     */
    private class TutorialPagerAdapter extends FragmentStatePagerAdapter {
        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mTutoFragments.get(position);
        }

        @Override
        public int getCount() {
            return mTutoFragments.size();
        }
    }
}

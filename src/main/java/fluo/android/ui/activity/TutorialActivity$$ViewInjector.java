/*
 * Binds the tutorial's pager, finish button and page indicator by id from the source; reset clears
 * all three fields.
 */
package fluo.android.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import fluo.android.R;

public class TutorialActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TutorialActivity target, Object source) {
        View view;
        // Each lookup is required, so a missing id fails injection, and the quoted name identifies
        // the field in that failure.
        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.button_finish, "field 'mButtonFinish'");
        target.mButtonFinish = (Button) view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = (CirclePageIndicator) view;
    }

    /**
     * Releases the view references held by the activity.
     */
    public static void reset(TutorialActivity target) {
        target.mPager = null;
        target.mButtonFinish = null;
        target.mIndicator = null;
    }
}

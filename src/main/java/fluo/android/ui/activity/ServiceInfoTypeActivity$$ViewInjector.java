/*
 * Binds the activity's list view by id from the source and clears it again in reset; a layout
 * lacking that id fails the required lookup.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import fluo.android.R;

public class ServiceInfoTypeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ServiceInfoTypeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (ListView) view;
    }

    public static void reset(ServiceInfoTypeActivity target) {
        target.listView = null;
    }
}

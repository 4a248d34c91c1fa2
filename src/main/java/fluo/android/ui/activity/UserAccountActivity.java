/*
 * Activity that adds nothing to AbstractFluoActivity.
 */
package fluo.android.ui.activity;

public class UserAccountActivity extends AbstractFluoActivity {
}

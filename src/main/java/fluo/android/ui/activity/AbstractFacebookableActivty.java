package fluo.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.UiLifecycleHelper;

import fluo.android.service.FacebookService;

/**
 * Base activity for screens that share to Facebook: holds the UiLifecycleHelper, which follows
 * this activity's lifecycle, and the FacebookService built on it.
 */
public class AbstractFacebookableActivty extends AbstractFluoActivity {

  private UiLifecycleHelper uiHelper;
  private FacebookService facebookService;

  @Override
  protected void onCreate(Bundle savedInstanceState, int contentView) {
    // The helper exists before the subclass goes on with its onCreate.
    uiHelper = new UiLifecycleHelper(this);
    uiHelper.onCreate(savedInstanceState);
    facebookService = new FacebookService(this);
    super.onCreate(savedInstanceState, contentView);
  }

  public UiLifecycleHelper getUiHelper() {
    return uiHelper;
  }

  public FacebookService getFacebookService() {
    return facebookService;
  }

  @Override
  protected void onResume() {
    super.onResume();
    uiHelper.onResume();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    uiHelper.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    uiHelper.onSaveInstanceState(outState);
  }

  @Override
  protected void onPause() {
    super.onPause();
    uiHelper.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    uiHelper.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    uiHelper.onDestroy();
  }
}

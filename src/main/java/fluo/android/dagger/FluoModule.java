/*
 * Lists the non-UI classes that receive members injection on top of AndroidModule. These include
 * the UserService and BusinessLogService that AndroidModule injects through the application's
 * graph.
 */
package fluo.android.dagger;

import fluo.android.FluoApplication;
import fluo.android.service.BusinessLogService;
import fluo.android.service.UserService;
import fluo.android.ui.adapter.DiagnosisMainCoverViewBuilder;
import fluo.diagnosis.DiagnosisBuilder;

/**
 * library = false, unlike the other modules, so Dagger's unused-binding check is not switched off
 * for this module.
 */
@dagger.Module(addsTo = AndroidModule.class, library = false, injects = {
    DiagnosisBuilder.class,
    FluoApplication.class,
    UserService.class,
    DiagnosisMainCoverViewBuilder.class,
    BusinessLogService.class
})
public class FluoModule
{
}

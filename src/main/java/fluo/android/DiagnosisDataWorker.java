/*
 * Waits on the EventBus for a DiagnosisTask and handles it off the main thread. It looks up the
 * insurance type from the task's enum, resolves the optional picked insured component, and loads
 * the reference insurances and the contract products to sell and to compare, each only once. It
 * then calls the application's DiagnosisBuilder once per user card that has a product, passing it
 * those shared inputs. The diagnoses go back on the bus in one DiagnosisTaskResult.
 */
package fluo.android;

import de.greenrobot.event.EventBus;

import fluo.android.database.Repository;
import fluo.android.database.repository.ProductRepository;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.service.UserService;
import fluo.diagnosis.Diagnosis;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredComponent;
import fluo.domain.Product;
import fluo.domain.ProductTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the diagnosis of each of the person's cards off the main thread when a DiagnosisTask is
 * posted, then posts one DiagnosisTaskResult with all of them.
 */
public class DiagnosisDataWorker {

    public static class DiagnosisTask {
        public int id;
        public InsuranceTypeEnum insuranceTypeEnum;
        /** UUID of the insured component the person picked, or null. */
        public String insuredComponentId;
    }

    /**
     * Posted once per task, and it carries the task's insurance type so that subscribers can tell
     * which request a result answers.
     */
    public static class DiagnosisTaskResult {
        public List<Diagnosis> result;
        public InsuranceTypeEnum insuranceTypeEnum;
    }

    private final FluoApplication application;
    private final UserService userService;

    public DiagnosisDataWorker(FluoApplication application, UserService userService) {
        this.application = application;
        this.userService = userService;
        // FluoApplication keeps no reference to this worker, so this registration is what keeps it
        // reachable and routes DiagnosisTask events to onEventBackgroundThread.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus runs this on a background thread, so the database queries below do not block the
     * UI.
     */
    public void onEventBackgroundThread(DiagnosisTask task) {
        Repository repository = application.getRepository();
        InsuranceType insuranceType = repository.getInsuranceTypeRepository().findByInsuranceTypeEnum(task.insuranceTypeEnum);

        List<InsuredComponent> selectedInsuredComponents = new ArrayList<InsuredComponent>();
        // An unknown UUID is dropped without error, which leaves the list empty just as a null id
        // does.
        if (task.insuredComponentId != null) {
            InsuredComponent insuredComponent = repository.getInsuredComponentRepository().findByUUID(task.insuredComponentId);
            if (insuredComponent != null) {
                selectedInsuredComponents.add(insuredComponent);
            }
        }
        List<Insurance> referenceInsurances = repository.getInsuranceRepository().findByTypeAndReferenceIsTrue(insuranceType);
        ProductRepository productRepository = repository.getProductRepository();
        List<Product> productsToSell = productRepository.findByTypeAndInsurancesTypeAndSell(ProductTypeEnum.CONTRACT, insuranceType, true);
        List<Product> productsToCompare = productRepository.findByTypeAndInsurancesTypeAndCompare(ProductTypeEnum.CONTRACT, insuranceType, true);

        List<Diagnosis> diagnoses = new ArrayList<Diagnosis>();
        for (PersonCardDTO card : userService.getUserCards()) {
            // Cards without a product are skipped, so three cards of which two have products yield
            // two diagnoses.
            if (card.getProduct() != null) {
                diagnoses.add(application.getDiagnosisBuilder().buildDiagnosis(card.getProduct(), card.getExpirationDate(),
                        insuranceType, selectedInsuredComponents, referenceInsurances, productsToSell, productsToCompare));
            }
        }

        DiagnosisTaskResult taskResult = new DiagnosisTaskResult();
        taskResult.result = diagnoses;
        taskResult.insuranceTypeEnum = task.insuranceTypeEnum;
        // Posted even when no card had a product, so a subscriber always gets an answer, possibly
        // an empty list.
        EventBus.getDefault().post(taskResult);
    }
}

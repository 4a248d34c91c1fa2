/*
 * Groups the diagnosis of one product with its main cover diagnoses, informational entries and
 * messages.
 */
package fluo.diagnosis;

import fluo.domain.Product;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisPurchase {

    private Product product;
    private List<DiagnosisCover> mainCovers = new ArrayList<>();
    private List<DiagnosisInfo> infos = new ArrayList<>();
    private List<DiagnosisMessage> messages = new ArrayList<>();

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to the caller's list show
     * here.
     */
    public void setMainCovers(List<DiagnosisCover> mainCovers) {
        this.mainCovers = mainCovers;
    }

    public void setInfos(List<DiagnosisInfo> infos) {
        this.infos = infos;
    }

    public List<DiagnosisMessage> getMessages() {
        return messages;
    }
}

/*
 * Contract for product-specific builders: checkProductToPurchase returns a score, and
 * DiagnosisBuilder keeps a product as purchase candidate only when that score is positive.
 */
package fluo.diagnosis;

import fluo.domain.InsuranceType;
import fluo.domain.InsuredComponent;
import fluo.domain.Product;

import java.util.List;
import java.util.Map;

public interface DiagnosisBuilderCustomInterface {

    <T extends InsuredComponent> int checkProductToPurchase(Product productToSell,
            InsuranceType insuranceType, Product userProduct, List<T> insuredComponents);

    public List<Map<String, String>> getProductDescription(Product product, InsuranceType insuranceType);

}

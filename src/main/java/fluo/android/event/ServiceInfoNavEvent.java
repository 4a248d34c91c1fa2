/*
 * Describes a navigation into service info by its type, an insurance type enum and a product; all
 * three are set once in the constructor, have no setters and are returned unchanged.
 */
package fluo.android.event;

import fluo.domain.InsuranceTypeEnum;
import fluo.domain.Product;
import fluo.domain.ServiceInfoType;

public class ServiceInfoNavEvent {
    private ServiceInfoType serviceInfoType;
    private InsuranceTypeEnum insuranceTypeEnum;
    private Product product;

    /**
     * None of the three arguments is checked, so any getter may return null.
     */
    public ServiceInfoNavEvent(ServiceInfoType serviceInfoType, InsuranceTypeEnum insuranceTypeEnum, Product product) {
        this.serviceInfoType = serviceInfoType;
        this.insuranceTypeEnum = insuranceTypeEnum;
        this.product = product;
    }

    public ServiceInfoType getServiceInfoType() {
        return serviceInfoType;
    }

    public InsuranceTypeEnum getInsuranceTypeEnum() {
        return insuranceTypeEnum;
    }

    public Product getProduct() {
        return product;
    }
}

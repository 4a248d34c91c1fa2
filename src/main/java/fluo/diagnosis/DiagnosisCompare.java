package fluo.diagnosis;

import fluo.domain.Product;

/**
 * Another product that covers more of the selected components than the user's card, with the
 * message that says so.
 */
public class DiagnosisCompare {

    private String message;
    private Product product;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}

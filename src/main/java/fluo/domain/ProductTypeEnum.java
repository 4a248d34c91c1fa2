/*
 * Product kinds; Product.getType maps typeStr to these by constant name, not by label.
 */
package fluo.domain;

public enum ProductTypeEnum {
    CARD("card"), CONTRACT("contract");

    private String label;

    ProductTypeEnum(String label) {
        this.label = label;
    }
}

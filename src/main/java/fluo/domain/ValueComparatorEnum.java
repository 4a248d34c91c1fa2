/*
 * Lists value comparison kinds, each paired with a lowercase text label.
 */
package fluo.domain;

public enum ValueComparatorEnum {
    MORE("more"), EQUAL("equal"), LESS("less"), NOLIMIT("nolimit"), NA("na");

    private String label;

    private ValueComparatorEnum( String label ) {
        this.label = label;
    }
}

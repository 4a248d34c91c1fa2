/*
 * Fixed set of insured component kinds, each carrying a display label returned by getLabel.
 */
package fluo.domain;

public enum InsuredComponentTypeEnum {
    ITEM("Item"), PERSON("Person"), ACTIVITY("Activity"), LOCATION("Location");

    private String label;

    InsuredComponentTypeEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}

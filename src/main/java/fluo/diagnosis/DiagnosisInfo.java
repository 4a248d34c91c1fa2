/*
 * Plain data holder for one informational diagnosis entry: a type separating recommendations from
 * general notes, a category string, an included flag and a message text.
 */
package fluo.diagnosis;

public class DiagnosisInfo {
    /**
     * Each constant stores the short code string passed to its constructor.
     */
    public enum DiagnosisInfoTypeEnum {
        Recommendation("reco"),
        General("general");

        private String name;
        DiagnosisInfoTypeEnum(String name) { this.name = name; }
    }

    private DiagnosisInfoTypeEnum type;
    private String category;
    private boolean included;
    private String message;

    public DiagnosisInfoTypeEnum getType() {
        return type;
    }

    public void setType(DiagnosisInfoTypeEnum type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIncluded() {
        return included;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

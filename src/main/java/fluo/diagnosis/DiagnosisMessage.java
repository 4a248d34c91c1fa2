/*
 * Holds one diagnosis message as a rating, a text and a key; the no-arg constructor leaves all
 * three null and the class has no setters.
 */
package fluo.diagnosis;

public class DiagnosisMessage {

    private Diagnosis.DiagnosisRatingEnum rating;
    private String message;
    private String key;

    public DiagnosisMessage() {
    }

    public DiagnosisMessage(Diagnosis.DiagnosisRatingEnum rating, String message, String messageKey) {
        this.rating = rating;
        this.message = message;
        this.key = messageKey;
    }

    public Diagnosis.DiagnosisRatingEnum getRating() {
        return rating;
    }

    public String getMessage() {
        return message;
    }

    public String getKey() {
        return key;
    }

}

/*
 * Immutable event holding a tutorial page's title and code, posted by TutorialPageFragment each
 * time that page becomes visible.
 */
package fluo.android.event;

/**
 * A tutorial page is shown.
 */
public class TutorialInfoEvent {
    private final String title;
    private final String code;

    public TutorialInfoEvent(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}

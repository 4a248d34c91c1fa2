/*
 * Carries the URL string given at construction.
 */
package fluo.android.event;

public class ServiceInfoUrlEvent {
    private String url;

    public ServiceInfoUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Bundles a ServiceInfo and a PhoneInfo at construction; receivers read the PhoneInfo through the
 * getter.
 */
package fluo.android.event;

import fluo.domain.PhoneInfo;
import fluo.domain.ServiceInfo;

public class ServiceInfoCallEvent {
    private ServiceInfo serviceInfo;
    private PhoneInfo phoneInfo;

    public ServiceInfoCallEvent(ServiceInfo serviceInfo, PhoneInfo phoneInfo) {
        this.serviceInfo = serviceInfo;
        this.phoneInfo = phoneInfo;
    }

    public PhoneInfo getPhoneInfo() {
        return phoneInfo;
    }
}

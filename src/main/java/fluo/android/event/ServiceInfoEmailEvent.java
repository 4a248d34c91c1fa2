/*
 * Wraps the ServiceInfo to email, set once in the constructor and returned unchanged.
 */
package fluo.android.event;

import fluo.domain.ServiceInfo;

public class ServiceInfoEmailEvent {
    private ServiceInfo serviceInfo;

    public ServiceInfoEmailEvent(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }
}

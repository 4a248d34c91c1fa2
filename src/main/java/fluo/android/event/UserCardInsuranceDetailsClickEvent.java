/*
 * Carries the Insurance whose details were clicked, passed unchanged from the constructor to
 * getInsurance.
 */
package fluo.android.event;

import fluo.domain.Insurance;

/**
 * Indicates that the insurance was clicked
 */
public class UserCardInsuranceDetailsClickEvent {
    private Insurance insurance;

    public UserCardInsuranceDetailsClickEvent(Insurance insurance) {
        this.insurance = insurance;
    }

    public Insurance getInsurance() {
        return insurance;
    }
}

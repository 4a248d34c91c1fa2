/*
 * Provider kinds with display labels; the constant names are lowercase, unlike the other enums
 * here.
 */
package fluo.domain;

public enum ProviderTypeEnum {
    bank("Bank"), insurer("Insurer");

    private String label;

    ProviderTypeEnum(String label) {
        this.label = label;
    }
}

package fluo.domain;

/**
 * Kind of an insured person. Nothing sets InsuredPerson's personType, so it stays null.
 */
public enum PersonType {
}

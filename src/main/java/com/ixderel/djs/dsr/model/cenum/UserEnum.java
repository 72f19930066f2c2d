/*
 * Two plain constants separating a person from a company, with no fields.
 */
package com.ixderel.djs.dsr.model.cenum;

public enum UserEnum {
    PERSON,
    COMPANY
}

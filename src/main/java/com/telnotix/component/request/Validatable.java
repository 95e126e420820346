/*
 * Lets an object report whether its current state passes its own checks.
 */
package com.telnotix.component.request;

public interface Validatable {
    boolean isValid();
}

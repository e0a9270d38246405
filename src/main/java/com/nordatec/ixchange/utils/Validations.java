/*
 * Declares an empty class with no fields or methods.
 */
package com.nordatec.ixchange.utils;

public class Validations {

}

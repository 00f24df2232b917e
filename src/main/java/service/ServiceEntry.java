/*
 * Declares no fields or methods, so it adds only a type.
 */
package service;

public class ServiceEntry {
}

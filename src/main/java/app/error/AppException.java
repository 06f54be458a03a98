/*
 * Base checked exception for the app; it declares no members of its own.
 */
package app.error;

public class AppException extends Exception {
}

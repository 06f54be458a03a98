/*
 * Checked subtype of AppException for timeouts; it adds no fields or methods.
 */
package app.error;

public class AppTimeoutException extends AppException {
}

/*
 * Unchecked exception that carries a numeric code beside its message.
 */
package app.billing;

public class BillingException extends RuntimeException {

    public int code;

    public BillingException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
